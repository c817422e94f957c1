package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Stands in for the composable singletons SharedUtils.buttonWithConfirmation shows (its button
 * label, the dialog's title and text). The first commit holds not their content, so they compose
 * nothing.
 */
public final class ButtonContents {
    public static final Function3 emptyLabel = (scope, composer, changed) -> Unit.INSTANCE;
    public static final Function3 buttonLabel = emptyLabel;
    public static final Function2 dialogTitle = (composer, changed) -> Unit.INSTANCE;
    public static final Function2 dialogText = dialogTitle;

    private ButtonContents() {
    }
}

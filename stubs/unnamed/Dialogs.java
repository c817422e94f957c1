package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for Material's AlertDialog: a dialog node (its onClick is the dismiss request) in which
 * the title, text and buttons record.
 */
public final class Dialogs {
    private Dialogs() {
    }

    public static void alertDialog(Function0 onDismissRequest, Function2 confirmButton, Modifier modifier,
            Function2 dismissButton, Function2 title, Function2 text, Object shape, long containerColor,
            long iconContentColor, long titleContentColor, long textContentColor, Object properties,
            Composer composer, int changed, int changed1) {
        ComposerImpl impl = (ComposerImpl) composer;
        UiNode node = impl.emit(UiNode.DIALOG);
        node.onClick = onDismissRequest;
        impl.within(node, () -> {
            // Confirm composes before dismiss here; Material's AlertDialog places the dismiss
            // button first in its button row.
            for (Function2 slot : new Function2[] {title, text, confirmButton, dismissButton}) {
                if (slot != null) {
                    slot.invoke(composer, 0);
                }
            }
        });
    }
}

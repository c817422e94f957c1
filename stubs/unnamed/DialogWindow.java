package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for Compose's Dialog (androidx.compose.ui.window), as DispatchLambda (mode 0, its restart)
 * calls it. The stand-in toolkit has no dialog windows, so the content composes in place.
 */
public final class DialogWindow {
    private DialogWindow() {
    }

    public static void show(Function0 onDismissRequest, PanelOptions properties, Function2 content, Composer composer,
            int changed) {
        content.invoke(composer, 0);
    }
}

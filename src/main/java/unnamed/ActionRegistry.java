/*
 * Holds one Function0 that the screen invokes to leave; it adds no behaviour.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** The linked import screen's actions that leave it (CloseHelper.importPreview): back closes the screen. */
public final class ActionRegistry {
    public final Function0 onBack;

    public ActionRegistry(Function0 onBack) {
        this.onBack = onBack;
    }
}

package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stands in for Compose's TextFieldSelectionManager as CoreTextFieldSemanticsModifier hands it the
 * callback bound to the latest semantics node it built.
 */
public final class SelectionManager {
    public Function0 nodeUpdater;
}

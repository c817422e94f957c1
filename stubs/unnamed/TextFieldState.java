package unnamed;

import kotlinx.coroutines.DisposableHandle;

/**
 * Stands in for Compose's RecomposeScopeOwner (the composition that owns a recompose scope). The
 * stand-in composer makes no recompose scopes, so none is ever owned; invalidating asks the live
 * compositions for another pass.
 */
public final class TextFieldState {
    public boolean closed;
    public DisposableHandle sessionHandle;

    public InputResult handleInput(TextFieldSession scope, Object instance) {
        Composition.stateChanged();
        return InputResult.IGNORED;
    }
}

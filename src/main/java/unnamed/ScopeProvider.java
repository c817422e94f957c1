/*
 * Returns the model's scope field so other code can launch the login model's coroutines in it.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * The scope a login model's steps are launched in (its viewModelScope), as MultiTask 12 and 15
 * launch them.
 */
public final class ScopeProvider {
    private ScopeProvider() {
    }

    public static CoroutineScope scopeOf(LoginViewModel model) {
        return model.scope;
    }
}

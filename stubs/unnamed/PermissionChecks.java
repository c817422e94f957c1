package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for the login-state composable DelegatingInvoker's label 0 restarts (it takes the same
 * arguments as TwoFactorContentKt.StatusContent). Nothing in the tree calls it for the first time, so
 * what it shows is not known: the stand-in composes nothing.
 */
public final class PermissionChecks {
    private PermissionChecks() {
    }

    public static void Content(UiState state, Function2 onEvent, Function1 onAction, Composer composer, int changed) {
    }
}

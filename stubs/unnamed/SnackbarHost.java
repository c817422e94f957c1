package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;

/**
 * Stands in for Material's SnackbarHostState and SnackbarHost. showSnackbar suspends until the
 * reader of the tree taps the snackbar's action or dismisses it; host() records the snackbar being
 * shown as a node (its text is the message, its click is the action). A snackbar shown while
 * another is up dismisses the older one.
 */
public final class SnackbarHost implements Dismissable {
    public String message;
    public String actionLabel;
    private Continuation pending;

    /** showSnackbar(message, actionLabel) as Kotlin calls it with its defaults mask. */
    public static Object showSnackbar(SnackbarHost host, String message, String actionLabel, Continuation continuation,
            int defaults) {
        // Dismisses any snackbar still up and shows this one at once, where Material queues the
        // new one until the current one ends; here only performAction or dismiss ends it, and no
        // timeout does.
        host.finish(SnackbarOutcome.Dismissed);
        host.message = message;
        host.actionLabel = actionLabel;
        host.pending = continuation;
        Composition.stateChanged();
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    public void performAction() {
        finish(SnackbarOutcome.ActionPerformed);
    }

    public void dismiss() {
        finish(SnackbarOutcome.Dismissed);
    }

    private void finish(SnackbarOutcome outcome) {
        Continuation continuation = pending;
        if (continuation == null) {
            return;
        }
        pending = null;
        message = null;
        actionLabel = null;
        Composition.stateChanged();
        continuation.resumeWith(outcome);
    }

    /** SnackbarHost(hostState): a snackbar node while one is shown. */
    public static void host(SnackbarHost host, Composer composer) {
        if (host.message == null) {
            return;
        }
        UiNode node = ((ComposerImpl) composer).emit(UiNode.SNACKBAR);
        node.text = host.actionLabel == null ? host.message : host.message + " [" + host.actionLabel + "]";
        node.onClick = (Function0) () -> {
            host.performAction();
            return kotlin.Unit.INSTANCE;
        };
    }
}

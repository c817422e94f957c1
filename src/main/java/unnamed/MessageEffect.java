/*
 * Sends one message per invoke: kind decides whether state is read as an error or a warning, and
 * its text goes to onAction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Hands an error (kind 2) or a warning (kind 3) message to the screen's onAction (its snackbar). */
public final class MessageEffect implements Function2 {
    public final Function1 onAction;
    public final UiState state;
    public final byte kind;

    public MessageEffect(Function1 onAction, UiState state, Continuation continuation, byte kind) {
        this.onAction = onAction;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Any kind but 2 reads the state as a WarningMessageState, so the state's class must match
        // its kind for the cast to succeed.
        onAction.invoke(kind == 2 ? ((ErrorMessageState) state).message : ((WarningMessageState) state).message);
        return Unit.INSTANCE;
    }
}

/*
 * Runs onEvent as a two-argument suspend body. The scope argument is ignored, and the state's text
 * goes to onEvent together with the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Hands a text message state's text to the screen's onEvent (kind 1), a suspend function. */
public final class ActionHandler implements Function2 {
    public final Function2 onEvent;
    public final UiState state;
    public final byte kind;

    public ActionHandler(Function2 onEvent, UiState state, Continuation continuation, byte kind) {
        this.onEvent = onEvent;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The cast throws ClassCastException unless state is a TextMessageState. onEvent's return
        // value, including a suspension marker, goes straight back to the caller.
        return onEvent.invoke(((TextMessageState) state).text, continuation);
    }
}

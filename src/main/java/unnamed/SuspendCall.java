/*
 * Continuation frame for ComposeUtils.consumeDragGesture, with receiver, sender and owner slots.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCall extends ContinuationImpl {
    public Receiver receiver;
    public Sender sender;
    public ChannelOwner owner;
    public Object result;
    public int label;

    public SuspendCall(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Saves the delivered result and sets the sign bit of label, then re-enters
        // consumeDragGesture with nulls and this frame.
        this.label |= Integer.MIN_VALUE;
        return ComposeUtils.consumeDragGesture(null, null, null, null, this);
    }
}

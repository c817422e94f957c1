/*
 * Continuation frame for Coroutine.resume, with room for two long tokens.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendState extends ContinuationImpl {
    public final Coroutine owner;
    public long controlToken;
    public long timeToken;
    public Object result;
    public int label;

    public SuspendState(Coroutine owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object syntheticResult) {
        this.result = syntheticResult;
        // Saves the delivered result and sets the sign bit of label, then calls owner.resume again
        // with 0, 0 and this frame.
        this.label |= Integer.MIN_VALUE;
        return owner.resume(0L, 0L, this);
    }
}

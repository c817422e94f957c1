/*
 * Resumption frame for owner's suspending call: it saves the incoming result, sets bit 31 of label
 * and re-enters owner.call with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
    public Object result;
    public int[] scratchIndexes;
    public int label;
    public final SuspendFunction owner;

    public SuspendingContinuation(SuspendFunction owner, Continuation parent) {
        super(parent);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.call(null, this);
    }
}

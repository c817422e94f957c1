/*
 * Holds a suspended call's state for CoroutineOwner: invokeSuspend records the result, sets the
 * sign bit of label, and re-enters owner.resume with this same continuation and two null
 * arguments.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    public final CoroutineOwner owner;
    public Object result;
    public String name;
    public int label;

    public OwnerContinuation(CoroutineOwner owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, null, this);
    }
}

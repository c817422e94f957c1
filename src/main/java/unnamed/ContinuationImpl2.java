/*
 * Suspension state for a coroutine run by CoroutineOwner.execute: on resume it stores the result
 * and calls execute again with this continuation, so execute can continue from the saved label.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationImpl2 extends ContinuationImpl {
    public final CoroutineOwner owner;
    public int label;
    public Object result;

    public ContinuationImpl2(CoroutineOwner owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering execute; the lower bits are left as they
        // were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(0L, this);
    }
}

/*
 * Continuation frame for the suspending CoroutineOwner.execute. Its public fields give execute
 * room for a row, two strings, an owner and a size, and invokeSuspend re-enters execute.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineContinuation extends ContinuationImpl {
    public final CoroutineOwner owner;
    public ContactRow2 result;
    public String label;
    public String detail;
    public CoroutineOwner body;
    public long fileSize;
    public Object signature;
    public int stateMask;

    @Override
    public final Object invokeSuspend(Object o) {
        this.signature = o;
        // Saves the delivered result and sets the sign bit of stateMask, then calls execute again
        // with null, 0 and this frame.
        this.stateMask |= Integer.MIN_VALUE;
        return this.owner.execute(null, 0L, this);
    }

    public CoroutineContinuation(CoroutineOwner owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }
}

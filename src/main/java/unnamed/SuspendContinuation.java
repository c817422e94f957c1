/*
 * Records the resumption of a suspended call to owner.execute. When resumed, invokeSuspend stores
 * the result, marks stateBits and calls execute again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public String tag;
    public Contact context;
    public final CoroutineOwner owner;

    public SuspendContinuation(CoroutineOwner coroutineOwner, ContinuationImpl completion) {
        super(completion);
        this.owner = coroutineOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the call as a resumption.
        this.stateBits |= Integer.MIN_VALUE;
        // Returns whatever execute returns, which may be Kotlin's suspension marker.
        return this.owner.execute(null, this);
    }
}

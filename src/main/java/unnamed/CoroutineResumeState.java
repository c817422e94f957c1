/*
 * Continuation frame for a suspending ContinuationOwner.execute call. On resume it stores the
 * value in lastResult, ORs the sign bit into label and re-enters execute with this same frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineResumeState extends ContinuationImpl {

    public Object result;
    public Object lastResult;
    public int label;
    public final ContinuationOwner owner;

    public CoroutineResumeState(ContinuationOwner continuationOwner, Continuation continuation) {
        super(continuation);
        this.owner = continuationOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        // Integer.MIN_VALUE sets only the sign bit, so the lower bits of label are left unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}

/*
 * Holds the suspended state of CoroutineOwner.perform. When resumed, it stores the result, marks
 * label and calls perform again with itself so the call can continue from where it stopped.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ActionContinuation extends ContinuationImpl
{
    public Object result;
    public final CoroutineOwner owner;
    public int label;
    
    public ActionContinuation(final CoroutineOwner owner, final ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit of label marks this call as a resumption rather than a first call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.perform(null, null, null, this);
    }
}

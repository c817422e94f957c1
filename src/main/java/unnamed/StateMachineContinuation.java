/*
 * Continuation that holds the suspended state of owner.runAction. When resumed it stores the
 * result, sets the sign bit of label, and re-enters runAction with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object savedValue;
    public final ActionRunnable2 owner;

    public StateMachineContinuation(ActionRunnable2 actionRunnable2, Continuation continuation) {
        super(continuation);
        this.owner = actionRunnable2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // runAction can test the sign bit to tell a resumed call apart from a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runAction(null, this);
    }
}

/*
 * Continuation for a suspending emitTo on FlowCollectorHost; its fields hold the saved locals and
 * the label. invokeSuspend stores the result, sets the label's sign bit to mark a resumption, and
 * re-enters emitTo with this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class SuspendContinuation2 extends ContinuationImpl {
    public String name;
    public Function1 flow;
    public Object result;
    public int label;
    public final FlowCollectorHost owner;

    public SuspendContinuation2(FlowCollectorHost owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emitTo(null, null, this);
    }
}

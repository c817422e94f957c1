/*
 * Holds the suspended state of MutexHolder.lock as a coroutine continuation. label tracks the
 * resume point, and the other fields keep values across suspension.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RoutineContinuation extends ContinuationImpl {
    public int label;
    public final MutexHolder routine;
    public MutexHolder holder;
    public PendingAction action;
    public MutexWaiter waiter;
    public LockSlot slot;
    public Object result;

    public RoutineContinuation(MutexHolder routineObj, ContinuationCallback callback) {
        super(callback);
        this.routine = routineObj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, then re-enters lock with this continuation and the stored
        // result.
        this.label |= Integer.MIN_VALUE;
        return MutexHolder.lock(this.routine, null, this);
    }
}

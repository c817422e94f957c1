/*
 * Holds a result that any thread can set and that is handed on through a task posted to
 * MainDispatch. setResult writes value under lock and posts dispatchTask only when the previous
 * value was the UNINITIALIZED sentinel, so later calls just overwrite value.
 */
package unnamed;

import androidx.arch.core.internal.SafeIterableMap;

public abstract class DeferredValue {
    /**
     * Identity sentinel meaning value holds no pending result.
     */
    public static final Object UNINITIALIZED = new Object();
    public final Object lock = new Object();
    public final SafeIterableMap waiters = new SafeIterableMap();
    public volatile Object value;
    public volatile Object snapshot;
    public final DispatchTask dispatchTask;
    public boolean dispatching;
    public boolean completed;

    public DeferredValue() {
        Object obj = UNINITIALIZED;
        this.value = obj;
        DispatchTask task = new DispatchTask(this, (byte) 1);
        this.dispatchTask = task;
        this.snapshot = obj;
    }

    public DeferredValue(int i) {
        EmptyState emptyProgressState = Defaults.EMPTY;
        Object obj = UNINITIALIZED;
        this.value = obj;
        DispatchTask task = new DispatchTask(this, (byte) 1);
        this.dispatchTask = task;
        // Unlike the no-argument form, snapshot starts as Defaults.EMPTY instead of the sentinel.
        this.snapshot = emptyProgressState;
    }

    public final void setResult(Object result) {
        boolean necessaryToSchedule;
        Object obj = this.lock;
        synchronized (obj) {
            Object currentValue = this.value;
            // Checked inside the lock so only one of several racing callers sees the sentinel and
            // posts.
            necessaryToSchedule = currentValue == UNINITIALIZED;
            this.value = result;
        }
        if (!necessaryToSchedule) {
            return;
        }
        MainDispatch dispatch = MainDispatch.getInstance();
        DispatchTask task = this.dispatchTask;
        dispatch.post(task);
    }
}

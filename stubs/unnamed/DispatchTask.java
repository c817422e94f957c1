// Stands in for lifecycle-livedata-core's LiveData.mPostValueRunnable (kind 1) as DeferredValue builds it:
// on the main thread it takes the value set last, puts the sentinel back, and makes the value current.
package unnamed;

public final class DispatchTask implements Runnable {
    public final DeferredValue owner;
    public final byte kind;

    public DispatchTask(DeferredValue owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object result;
        synchronized (this.owner.lock) {
            result = this.owner.value;
            this.owner.value = DeferredValue.UNINITIALIZED;
        }
        // This only stores the value; LiveData's setValue also bumps its version and notifies
        // active observers.
        this.owner.snapshot = result;
    }
}

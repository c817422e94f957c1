/*
 * A future that hands all work to a FutureDelegate and holds its Owner only weakly. After a cancel
 * that succeeds, it clears the owner's pending work, token and callback if the owner has not been
 * collected. The other methods pass straight through to the delegate.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class WeakOwnerFuture implements ExecutorFuture {
    public final FutureDelegate delegate;
    public final WeakReference ownerRef;

    public WeakOwnerFuture(Owner owner) {
        FutureDelegate delegate = new FutureDelegate(this);
        this.delegate = delegate;
        // The weak reference lets the owner be collected while this future is still reachable;
        // cancel then simply skips the cleanup.
        this.ownerRef = new WeakReference(owner);
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The owner is read before cancelling, so it stays strongly reachable for the rest of the
        // call.
        Owner owner = (Owner) this.ownerRef.get();
        boolean cancelled = this.delegate.cancel(mayInterruptIfRunning);
        // The owner is cleared only when the delegate reports that this call actually cancelled
        // it, so a cancel on a future that has already completed leaves the owner as it is.
        if (cancelled && owner != null) {
            owner.pending = null;
            owner.token = null;
            owner.callback.set(null);
        }
        return cancelled;
    }

    public final void execute(Runnable runnable, Executor executor) {
        this.delegate.execute(runnable, executor);
    }

    public final Object get() throws InterruptedException {
        return this.delegate.get();
    }

    public final boolean isCancelled() {
        // Cancellation is read from the type of the delegate's current state object, not from a
        // delegate method.
        return this.delegate.state instanceof CancelState;
    }

    public final boolean isDone() {
        return this.delegate.isDone();
    }

    public final String toString() {
        return this.delegate.toString();
    }

    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return this.delegate.get(timeout, timeUnit);
    }
}

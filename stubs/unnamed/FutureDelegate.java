// Stands in for androidx concurrent-futures' AbstractResolvableFuture as WeakOwnerFuture (= its
// CallbackToFutureAdapter.SafeFuture) delegates to it: state (null while pending, a CancelState once
// cancelled), cancel, isDone, get, get(timeout) and execute (listeners). Nothing in the build sets a
// value; only cancellation completes it.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class FutureDelegate {
    public final Object future;
    public volatile Object state;
    private final List<Runnable> listeners = new ArrayList<>();

    public FutureDelegate(Object future) {
        this.future = future;
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        List<Runnable> toRun;
        synchronized (this) {
            if (this.state != null) {
                return false;
            }
            // mayInterruptIfRunning is only recorded; the library also calls its interruptTask
            // hook when it is true.
            this.state = new CancelState(mayInterruptIfRunning, new CancellationException("Future.cancel() was called."));
            notifyAll();
            toRun = new ArrayList<>(this.listeners);
            this.listeners.clear();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
        return true;
    }

    public boolean isDone() {
        return this.state != null;
    }

    public synchronized Object get() throws InterruptedException {
        while (this.state == null) {
            wait();
        }
        return valueOf(this.state);
    }

    public synchronized Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (this.state == null) {
            long left = end - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return valueOf(this.state);
    }

    public void execute(Runnable runnable, Executor executor) {
        synchronized (this) {
            if (this.state == null) {
                this.listeners.add(() -> executor.execute(runnable));
                return;
            }
        }
        executor.execute(runnable);
    }

    private static Object valueOf(Object state) {
        // Only cancellation is handled; the library's get also throws ExecutionException for a
        // failed future.
        if (state instanceof CancelState) {
            CancellationException cause = ((CancelState) state).cause;
            throw cause != null ? cause : new CancellationException();
        }
        return state;
    }

    @Override
    public String toString() {
        return super.toString() + "[status=" + (this.state == null ? "PENDING" : this.state instanceof CancelState ? "CANCELLED" : "SUCCESS") + "]";
    }
}

package unnamed;

/**
 * Stands in for the callback ContinuationDispatcher 17 removes from a handler before it runs.
 */
public final class PendingRunnable implements Runnable {
    @Override
    public void run() {
    }
}

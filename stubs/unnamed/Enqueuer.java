package unnamed;

/**
 * Stands in for WorkManager's EnqueueRunnable as its updater runs it. The AAR's WorkManager enqueues
 * through its own; this copy of the updater has no caller, so it enqueues nothing.
 */
public final class Enqueuer {
    private Enqueuer() {
    }

    public static void enqueue(EnqueueOperation operation) {
    }
}

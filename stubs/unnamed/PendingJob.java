package unnamed;

/**
 * Stands in for the job a Compose session keeps pending (ContinuationDispatcher 1 cancels it).
 */
public class PendingJob {
    public boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}

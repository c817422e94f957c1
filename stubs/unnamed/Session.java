package unnamed;

/**
 * Stands in for the Compose session ContinuationDispatcher 1 ends: the job it keeps pending.
 */
public final class Session {
    public PendingJob pendingJob;
}

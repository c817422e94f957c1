package unnamed;

/**
 * Stands in for the handler base CancellableResume extends: a handler that resumes a waiting
 * continuation with a failure and drops its references once it is no longer needed.
 */
public abstract class DisposableHandler {
    public abstract void clearReferences();

    public abstract void resumeWithException(Throwable exception);
}

package unnamed;

/**
 * Stands in for the suspending work CoroutineTask kind 9 starts once the job before it has ended
 * (the continuation is an Object, so that Kotlin callers may pass their own).
 */
public interface PendingWork {
    Object start(Object continuation);
}

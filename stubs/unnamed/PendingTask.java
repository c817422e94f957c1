package unnamed;

import kotlinx.coroutines.CancellableContinuation;

/**
 * Stands in for the entries of RequestSlots' variant 1 (a queue of suspended tasks); the list only
 * holds them.
 */
public final class PendingTask {
    public final CancellableContinuation continuation;

    public PendingTask(CancellableContinuation continuation) {
        this.continuation = continuation;
    }
}

package unnamed;

import kotlinx.coroutines.CompletableDeferred;

/**
 * Stands in for the waiter ContinuationDispatcher 1 completes once the session has ended (its
 * completion is dropped after use).
 */
public final class CompletionListener {
    public CompletableDeferred completion;
}

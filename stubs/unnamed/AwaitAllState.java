package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.Deferred;

/**
 * Stands in for kotlinx.coroutines' AwaitAll (private there): the deferreds awaited and how many
 * are not completed yet.
 */
public final class AwaitAllState {
    public final Deferred[] deferreds;
    public final AtomicInteger notCompletedCount;

    public AwaitAllState(Deferred[] deferreds) {
        this.deferreds = deferreds;
        this.notCompletedCount = new AtomicInteger(deferreds.length);
    }
}

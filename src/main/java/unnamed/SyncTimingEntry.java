/*
 * Builds a log message on demand: the duration is measured when invoke runs, not when the entry is
 * created.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** Log text for a sync that ended by cancellation: how long it ran and what ended it. */
public final class SyncTimingEntry implements Function0 {
    public final long startedAt;
    public final Throwable cause;

    public SyncTimingEntry(long startedAt, Throwable cause) {
        this.startedAt = startedAt;
        this.cause = cause;
    }

    @Override
    public final Object invoke() {
        // Example: startedAt 1000 and a clock reading of 4500 give "sync cancelled after 3500 ms
        // (" plus the cause's simple class name and ")".
        long elapsed = System.currentTimeMillis() - this.startedAt;
        return "sync cancelled after " + elapsed + " ms (" + this.cause.getClass().getSimpleName() + ")";
    }
}

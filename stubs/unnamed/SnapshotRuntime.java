package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stands in for Compose's Snapshot.takeSnapshot(readObserver) entry: a read-only snapshot. The
 * stand-in records no reads, so the observer is not called.
 */
public final class SnapshotRuntime {
    private static final SnapshotRuntime INSTANCE = new SnapshotRuntime();

    public static SnapshotRuntime current() {
        return INSTANCE;
    }

    public Snapshot takeSnapshot(Function1 readObserver) {
        // Each call gives a new, empty snapshot; readObserver is dropped.
        return new Snapshot() {
        };
    }
}

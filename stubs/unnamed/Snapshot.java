package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stands in for Compose's Snapshot (with its thread-local current snapshot). The stand-in keeps no
 * state versions: a snapshot only marks which one is current on a thread, and disposing it does
 * nothing.
 */
public abstract class Snapshot {
    /** Makes this snapshot current on the calling thread; returns the one it replaces. */
    public Snapshot makeCurrent() {
        Snapshot previous = SnapshotGlobals.threadSnapshot.get();
        SnapshotGlobals.threadSnapshot.set(this);
        return previous;
    }

    public static void restoreCurrent(Snapshot previous) {
        SnapshotGlobals.threadSnapshot.set(previous);
    }

    public void dispose() {
    }

    public Snapshot takeNestedSnapshot(Function1 readObserver) {
        return new ReadonlyTransparentSnapshot(null, readObserver, null, false, false);
    }
}

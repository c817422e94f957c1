package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stands in for Compose's Snapshot (with its thread-local current snapshot) as SnapshotKt and
 * TaggedHolder.runAndWatch use it. The stand-in keeps no state versions and records no reads: a
 * snapshot only marks which one is current on a thread, and disposing it does nothing.
 */
public abstract class Snapshot {
    /** Compose's Snapshot.Companion, which the first commit types as SnapshotKt (its static entry points). */
    public static final SnapshotKt Companion = new SnapshotKt();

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
        // No parent and no write observer are passed, so the nested snapshot holds only the given
        // read observer, unlike Compose, which merges in the enclosing snapshot's read observer.
        return new ReadonlyTransparentSnapshot(null, readObserver, null, false, false);
    }
}

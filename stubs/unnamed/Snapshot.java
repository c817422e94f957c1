package unnamed;

/**
 * Stands in for Compose's Snapshot as TaggedHolder.runAndWatch uses it: enter a snapshot (it becomes
 * the thread's current one), restore the previous one, dispose. The stand-in keeps no state
 * versions and records no reads.
 */
public abstract class Snapshot {
    /** Compose's Snapshot.Companion (the static entry points); no member is called here. */
    public static final class Companion {
    }

    public static final Companion Companion = new Companion();

    private static final ThreadLocal<Snapshot> CURRENT = new ThreadLocal<>();

    /** Makes this snapshot current on the calling thread; returns the one it replaces. */
    public Snapshot makeCurrent() {
        Snapshot previous = CURRENT.get();
        CURRENT.set(this);
        return previous;
    }

    public static void restoreCurrent(Snapshot previous) {
        CURRENT.set(previous);
    }

    /** TaggedHolder's name for makeCurrent. */
    public Snapshot enter() {
        return makeCurrent();
    }

    /** TaggedHolder's name for restoreCurrent. */
    public static void restore(Snapshot previous) {
        restoreCurrent(previous);
    }

    public void dispose() {
    }
}

// Stands in for Compose's snapshot id counter (SnapshotKt's sync lock and nextSnapshotId) as
// ModeSelectingFunction mode 0 takes an id from it, and the global write observers the same lock
// guards.
package unnamed;

public final class IdGenerator {
    public static final Object lock = new Object();
    public static long nextId = 1;
    /** Compose's global write observers (Function1 each), called under lock (SwitchedMapper 20). */
    public static final java.util.List writeObservers = new java.util.ArrayList();

    private IdGenerator() {
    }
}

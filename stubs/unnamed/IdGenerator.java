// Stands in for Compose's snapshot id counter (SnapshotKt's sync lock and nextSnapshotId) as
// ModeSelectingFunction mode 0 takes an id from it.
package unnamed;

public final class IdGenerator {
    public static final Object lock = new Object();
    public static long nextId = 1;

    private IdGenerator() {
    }
}

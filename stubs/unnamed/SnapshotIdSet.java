// Stands in for Compose's SnapshotIdSet (the ids a new snapshot treats as invalid); the stand-in
// Snapshot keeps no versions, so it holds nothing.
package unnamed;

public final class SnapshotIdSet {
}

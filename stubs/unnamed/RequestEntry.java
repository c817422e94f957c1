// Stands in for Compose's ReadonlySnapshot as ModeSelectingFunction mode 0 (takeNestedSnapshot's factory)
// makes it: an id, the invalid set and the read observer; like the stand-in Snapshot, it records nothing.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class RequestEntry extends Snapshot {
    public final long id;
    public final SnapshotIdSet invalid;
    public final Function1 readObserver;

    public RequestEntry(long id, SnapshotIdSet invalid, Function1 readObserver) {
        this.id = id;
        this.invalid = invalid;
        this.readObserver = readObserver;
    }
}

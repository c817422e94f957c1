// Stands in for Compose's MutableSnapshot as KeyEventHandler kind 3 (takeNestedMutableSnapshot's factory)
// makes it: an id, the invalid set, the read and write observers; like the stand-in Snapshot, it records nothing.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ObserverEntry extends Snapshot {
    public final long id;
    public final SnapshotIdSet invalid;
    public final Function1 readObserver;
    public final Function1 writeObserver;

    public ObserverEntry(long id, SnapshotIdSet invalid, Function1 readObserver, Function1 writeObserver) {
        this.id = id;
        this.invalid = invalid;
        this.readObserver = readObserver;
        this.writeObserver = writeObserver;
    }
}

package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the owner of observers that ContinuationDispatcher 19 registers while composed: the
 * observers, and whether any is (or was) registered.
 */
public final class Tracker {
    public final Observers observers = new Observers();
    public final Settable active = SnapshotStateKt.mutableStateOf(Boolean.FALSE);

    public static final class Observers {
        public final List<TrackedObserver> registered = new ArrayList<>();

        public void register(TrackedObserver observer) {
            registered.add(observer);
        }

        public void unregister(TrackedObserver observer) {
            registered.remove(observer);
        }
    }
}

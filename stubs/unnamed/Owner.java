package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stands in for the owner ContinuationDispatcher 21 makes from a factory, saved values and a
 * configuration, and whose entries 20 tracks while they are composed. Also CallbackToFutureAdapter's
 * Completer as WeakOwnerFuture clears it on cancel: pending (its future), token (its tag), callback
 * (its cancellation future).
 */
public class Owner {
    public final Factory factory;
    public final Map saved;
    public final Config config;
    public final Entries entries = new Entries();
    public Object pending;
    public Object token;
    public final AtomicReference callback = new AtomicReference();

    public Owner(Factory factory, Map saved, Config config) {
        this.factory = factory;
        this.saved = saved;
        this.config = config;
    }

    public static final class Entries {
        public final List<Object> tracked = new ArrayList<>();

        public void track(Object entry) {
            tracked.add(entry);
        }

        public void untrack(Object entry) {
            tracked.remove(entry);
        }
    }
}

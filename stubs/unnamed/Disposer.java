package unnamed;

/**
 * Stands in for the DisposableEffectResult of ContinuationDispatcher 19 and 20: on dispose, kind 0
 * unregisters the observer from its Tracker, kind 1 stops the Owner tracking the entry.
 */
public final class Disposer {
    public final Object owner;
    public final Object value;
    public final byte kind;

    public Disposer(Object owner, Object value, byte kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    public void dispose() {
        if (kind == 0) {
            ((Tracker) owner).observers.unregister((TrackedObserver) value);
        } else {
            ((Owner) owner).entries.untrack(value);
        }
    }
}

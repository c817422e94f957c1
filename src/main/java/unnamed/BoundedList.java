/*
 * Adds nothing to DeferredValue; the constructor only forwards the capacity to it.
 */
package unnamed;

public final class BoundedList extends DeferredValue {
    public BoundedList(int capacity) {
        super(capacity);
    }
}

package unnamed;

/**
 * Stands in for Compose's SlotWriter as the change list and its error report use it: the current
 * position (anchor), moving it, and an anchor's index.
 */
public class ExecutionContext {
    public int anchor;

    public void shift(int amount) {
        anchor += amount;
    }

    public int indexOf(ConstraintItem item) {
        return item.location;
    }
}

package unnamed;

import kotlin.jvm.functions.Function2;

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

    /** The group ShapeDrawerSpec visits the data of (its current group, read as a long). */
    public long position;

    /** Runs action(slotIndex, slot) over the data slots of a group; the stand-in table holds none. */
    public void runAt(long group, Function2 action) {
    }
}

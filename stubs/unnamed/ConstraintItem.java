package unnamed;

/**
 * Stands in for Compose's slot-table Anchor: a position in the slot table that stays valid until its
 * group is removed.
 */
public final class ConstraintItem {
    public int location;

    public ConstraintItem(int location) {
        this.location = location;
    }

    public boolean isActive() {
        return location != Integer.MIN_VALUE;
    }
}

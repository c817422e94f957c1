package unnamed;

/**
 * Stands in for a draggable's state as ContinuationDispatcher 14 reads it: the axis and whether it is
 * reversed.
 */
public final class DragState {
    public final Orientation orientation;
    public final boolean reverseDirection;

    public DragState(Orientation orientation, boolean reverseDirection) {
        this.orientation = orientation;
        this.reverseDirection = reverseDirection;
    }
}

package unnamed;

/**
 * Stands in for Compose's LazyListState: the scroll state of a lazy list. The stand-in list
 * composes every row, so it keeps no position.
 */
public final class ComponentHost {
    /** What onScroll (DispatchFunction3 kind 19) reads and writes: the scroll not yet consumed. */
    public float pendingScroll;
    public boolean dragging;
    public boolean reversed;
    /** The first visible item's position (a ScrollPosition). */
    public ReadableState currentItem;
    public ScrollPosition secondaryItem;
    public Remeasurer remeasurement;
    public Settable changeSignal;

    public ComponentHost() {
    }

    /** The stand-in keeps no position, so it scrolls neither way. */
    public boolean canScrollBackward() {
        return false;
    }

    public boolean canScrollForward() {
        return false;
    }

    public ScrollPosition currentPosition() {
        return (ScrollPosition) currentItem.getValue();
    }

    public void applyItem(ScrollPosition position, boolean reversed, boolean notify) {
    }

    public void notifyScrolled(float delta, ScrollPosition position) {
    }
}

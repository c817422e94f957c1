package unnamed;

/**
 * Stands in for Compose's LazyListState: the scroll state of a lazy list. The stand-in list
 * composes every row, so it keeps no position.
 */
public final class ComponentHost {
    /** The scroll position's nearest-range state (MultiTask 10 reads the range through it). */
    public final NearestRange rangeRef = new NearestRange();
    private final IntCounter firstVisible = new IntCounter(0);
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

    /** The first visible item's index (CompositeAction 24 reads it); the stand-in list keeps it at 0. */
    public IntCounter getState() {
        return firstVisible;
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

    /** LazyListScrollPosition's nearestRangeState: the stand-in keeps every item near. */
    public static final class NearestRange {
        public final Object state = SnapshotStateKt.mutableStateOf(new IndexRange(0, Integer.MAX_VALUE - 1));
    }
}

package unnamed;

/**
 * Stands in for Compose's LazyListState: the scroll state of a lazy list. The stand-in list
 * composes every row, so it keeps no position.
 */
public final class ComponentHost {
    private final IntCounter firstVisible = new IntCounter(0);

    public ComponentHost() {
    }

    /** The first visible item's index (CompositeAction 24 reads it); the stand-in list keeps it at 0. */
    public IntCounter getState() {
        return firstVisible;
    }
}

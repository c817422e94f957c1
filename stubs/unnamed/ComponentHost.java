package unnamed;

/**
 * Stands in for Compose's LazyListState: the scroll state of a lazy list. The stand-in list
 * composes every row, so it keeps no position.
 */
public final class ComponentHost {
    public ComponentHost() {
    }
}

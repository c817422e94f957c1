package unnamed;

/**
 * Stands in for IntervalList.Interval: a run of items from startIndex, and its content (the
 * LazyListInterval), whose factory gives an item's key from its index in the run (null: the
 * default key).
 */
public final class Interval {
    public final int startIndex;
    public final int size;
    public final ItemContent holder;

    public Interval(int startIndex, int size, ItemContent holder) {
        this.startIndex = startIndex;
        this.size = size;
        this.holder = holder;
    }
}

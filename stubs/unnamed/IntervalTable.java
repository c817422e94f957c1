package unnamed;

/**
 * Stands in for two lazy-list tables of one shape, as MultiTask 10 reads them: Compose's
 * MutableIntervalList, the runs of items a lazy list's content declared (size = item count, store =
 * a NodeList of Interval), and NearestRangeKeyIndexMap (store = an IndexMap from key to index,
 * values = the keys from index size on).
 */
public final class IntervalTable {
    public int size;
    public Object store = new NodeList(new Interval[16]);
    public Object values;

    /** IntervalList.addInterval: a run of items after the ones already there. */
    public void addInterval(int count, ItemContent content) {
        // Negative counts pass silently here; Compose's addInterval throws on them.
        if (count > 0) {
            ((NodeList) store).add(new Interval(size, count, content));
            size += count;
        }
    }
}

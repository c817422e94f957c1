package unnamed;

/**
 * Stands in for IntervalList's binary search (getIntervalIndex): the index of the interval, in a
 * NodeList of Interval sorted by start, that holds the item index.
 */
public final class ResultUnwrapper {
    private ResultUnwrapper() {
    }

    public static int findInterval(int itemIndex, NodeList intervals) {
        int low = 0;
        int high = intervals.size - 1;
        while (low < high) {
            int middle = (low + high + 1) >>> 1;
            if (((Interval) intervals.content[middle]).startIndex <= itemIndex) {
                low = middle;
            } else {
                high = middle - 1;
            }
        }
        return low;
    }
}

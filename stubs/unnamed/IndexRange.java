package unnamed;

/**
 * Stands in for the IntRange of item indices a lazy list keeps keys for (start and end inclusive):
 * LazyLayoutNearestRangeState's value, the range around the first visible item.
 */
public class IndexRange {
    public final int start;
    public final int end;

    public IndexRange(int start, int end) {
        this.start = start;
        this.end = end;
    }
}

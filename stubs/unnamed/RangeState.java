package unnamed;

/**
 * Stands in for LazyLayoutNearestRangeState's value: the range of indices around the first visible
 * item that a lazy list keeps keys for.
 */
public final class RangeState extends IndexRange {
    public RangeState(int start, int end) {
        super(start, end);
    }
}

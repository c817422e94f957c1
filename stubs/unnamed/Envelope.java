package unnamed;

/**
 * Stands in for the text item whose index range ContinuationDispatcher 18 joins into one range
 * (start of the first, end of the last).
 */
public final class Envelope {
    private final IndexRange range;

    public Envelope(IndexRange range) {
        this.range = range;
    }

    public IndexRange getRange() {
        return range;
    }
}

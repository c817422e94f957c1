package unnamed;

/**
 * Stands in for the IntRange of item indices a lazy list keeps keys for (start and end inclusive).
 */
public class IndexRange {
    public final int start;
    public final int end;

    public IndexRange(int start, int end) {
        this.start = start;
        this.end = end;
    }
}

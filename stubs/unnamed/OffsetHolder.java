package unnamed;

/**
 * Stands in for a captured offset var (an Offset packed in a long) that MultiTask 6 fills.
 */
public final class OffsetHolder {
    public long value;
}

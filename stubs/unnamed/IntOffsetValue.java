package unnamed;

/**
 * Stands in for Compose's IntOffset boxed: x high, y low.
 */
public final class IntOffsetValue {
    public final long packed;

    public IntOffsetValue(long packed) {
        this.packed = packed;
    }
}

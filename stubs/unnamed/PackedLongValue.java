package unnamed;

/**
 * Stands in for a boxed packed value class of Compose (an Offset or Size boxed in a State).
 */
public final class PackedLongValue {
    public final long packed;

    public PackedLongValue(long packed) {
        this.packed = packed;
    }
}

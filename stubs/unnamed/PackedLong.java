package unnamed;

/**
 * Stands in for a boxed packed long value class of Compose.
 */
public final class PackedLong {
    public final long packed;

    public PackedLong(long packed) {
        this.packed = packed;
    }
}

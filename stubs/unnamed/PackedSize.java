package unnamed;

/**
 * Stands in for Compose's IntSize equality on packed sizes.
 */
public final class PackedSize {
    private PackedSize() {
    }

    public static boolean isEqual(long size, long other) {
        return size == other;
    }
}

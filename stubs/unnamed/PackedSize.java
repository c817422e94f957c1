package unnamed;

/**
 * Stands in for Compose's IntSize equality on packed sizes, and Compose's Size boxed (width float
 * bits high, height low) as DispatchThunk kind 20 reads it: the packed value, empty when either side
 * is 0 or less.
 */
public final class PackedSize {
    public long packed;

    private PackedSize() {
    }

    public static boolean isEqual(long size, long other) {
        return size == other;
    }

    public static boolean isEmpty(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32)) <= 0f || Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL)) <= 0f;
    }
}

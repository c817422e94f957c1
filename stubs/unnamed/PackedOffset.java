package unnamed;

/**
 * Stands in for Compose's Offset: x and y as float bits packed in one long (x high, y low), with its
 * arithmetic and its companion. The first commit also calls it PointOffset (FloatPairBuffer), Offsets
 * (ComposeUtils.kt imports this class under that name) and, for times, OffsetMath.
 */
public final class PackedOffset {
    public static final PackedOffsetCompanion Companion = new PackedOffsetCompanion();

    public final long packed;

    public PackedOffset(long packed) {
        this.packed = packed;
    }

    /** Offset.plus: x and y added. */
    public static long plus(long offset, long other) {
        return pack(x(offset) + x(other), y(offset) + y(other));
    }

    /** Offset.minus: x and y subtracted. */
    public static long minus(long offset, long other) {
        return pack(x(offset) - x(other), y(offset) - y(other));
    }

    /** Offset.times: both components multiplied by the factor. */
    public static long times(float factor, long offset) {
        return pack(x(offset) * factor, y(offset) * factor);
    }

    /** Offset.getDistance: the length from the origin. */
    public static float distance(long offset) {
        return (float) Math.sqrt(x(offset) * x(offset) + y(offset) * y(offset));
    }

    private static float x(long offset) {
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    private static float y(long offset) {
        return Float.intBitsToFloat((int) offset);
    }

    private static long pack(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }
}

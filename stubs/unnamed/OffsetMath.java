package unnamed;

/**
 * Stands in for Compose's Offset arithmetic on packed offsets (x's float bits high, y's low).
 */
public final class OffsetMath {
    private OffsetMath() {
    }

    /** Offset.times: both components multiplied by the factor. */
    public static long times(float factor, long offset) {
        float x = Float.intBitsToFloat((int) (offset >> 32)) * factor;
        float y = Float.intBitsToFloat((int) offset) * factor;
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }
}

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

    /** IntOffset.plus: packed integer offsets (x high, y low) added component-wise. */
    public static long plus(long a, long b) {
        int x = (int) (a >> 32) + (int) (b >> 32);
        int y = (int) a + (int) b;
        return (long) x << 32 | y & 0xffffffffL;
    }
}

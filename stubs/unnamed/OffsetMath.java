package unnamed;

/**
 * Stands in for Compose's IntOffset arithmetic on packed offsets (x high, y low).
 */
public final class OffsetMath {
    private OffsetMath() {
    }

    /** IntOffset.plus: packed integer offsets (x high, y low) added component-wise. */
    public static long plus(long a, long b) {
        int x = (int) (a >> 32) + (int) (b >> 32);
        int y = (int) a + (int) b;
        return (long) x << 32 | y & 0xffffffffL;
    }
}

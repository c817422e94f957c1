package unnamed;

/**
 * Stands in for Compose's Constraints as the callers read a packed value: minimum and maximum width
 * and height. The stand-in packs each bound in 16 bits, 0xFFFF meaning unbounded
 * (Integer.MAX_VALUE); nothing lays out here, so no bound gets near the limit.
 */
public final class Constraints {
    private static final int UNBOUNDED = 0xFFFF;

    /** The packed value, where a caller holds Constraints boxed. */
    public final long value;

    public Constraints(long value) {
        this.value = value;
    }

    static long pack(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return (long) bits(minWidth) << 48 | (long) bits(maxWidth) << 32 | (long) bits(minHeight) << 16 | bits(maxHeight);
    }

    private static int bits(int value) {
        // Only Integer.MAX_VALUE maps to unbounded: 70000 or 65535 packs as 65534, and -5 as 0.
        // Compose's Constraints throws on a size it cannot hold.
        return value == Integer.MAX_VALUE ? UNBOUNDED : Math.min(Math.max(value, 0), UNBOUNDED - 1);
    }

    private static int value(long constraints, int shift) {
        int bits = (int) (constraints >>> shift) & UNBOUNDED;
        return bits == UNBOUNDED ? Integer.MAX_VALUE : bits;
    }

    public static int minWidth(long constraints) {
        return value(constraints, 48);
    }

    public static int maxWidth(long constraints) {
        return value(constraints, 32);
    }

    public static int minHeight(long constraints) {
        return value(constraints, 16);
    }

    public static int maxHeight(long constraints) {
        return value(constraints, 0);
    }

    /** copy with the compiler's defaults mask: bit 1 minWidth, 2 maxWidth, 4 minHeight, 8 maxHeight keep their value. */
    public static long copy(long constraints, int minWidth, int maxWidth, int minHeight, int maxHeight, int defaults) {
        return pack((defaults & 1) != 0 ? minWidth(constraints) : minWidth,
                (defaults & 2) != 0 ? maxWidth(constraints) : maxWidth,
                (defaults & 4) != 0 ? minHeight(constraints) : minHeight,
                (defaults & 8) != 0 ? maxHeight(constraints) : maxHeight);
    }

    @Override
    public String toString() {
        return "Constraints(minWidth = " + minWidth(value) + ", maxWidth = " + maxWidth(value) + ", minHeight = " + minHeight(value) + ", maxHeight = " + maxHeight(value) + ")";
    }
}

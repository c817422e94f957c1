package unnamed;

/**
 * Stands in for Compose's ConstraintsKt: constraints from their four bounds, and offset.
 */
public final class ConstraintFactory {
    private ConstraintFactory() {
    }

    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        // Compose's Constraints() throws on a negative minimum or one above its maximum; this
        // packs whatever it gets, negatives clamped to 0.
        return Constraints.pack(minWidth, maxWidth, minHeight, maxHeight);
    }

    /**
     * Constraints.offset(horizontal, vertical): every bound moved by the offsets, none below 0, an
     * unbounded maximum left unbounded.
     */
    public static long offset(int horizontal, int vertical, long constraints) {
        return Constraints.pack(
                Math.max(Constraints.minWidth(constraints) + horizontal, 0),
                addToMaximum(Constraints.maxWidth(constraints), horizontal),
                Math.max(Constraints.minHeight(constraints) + vertical, 0),
                addToMaximum(Constraints.maxHeight(constraints), vertical));
    }

    /** offset with the compiler's defaults mask: bit 1 horizontal, 2 vertical default to 0. */
    public static long offset(long constraints, int horizontal, int vertical, int defaults) {
        return offset((defaults & 1) != 0 ? 0 : horizontal, (defaults & 2) != 0 ? 0 : vertical, constraints);
    }

    private static int addToMaximum(int maximum, int value) {
        return maximum == Integer.MAX_VALUE ? maximum : Math.max(maximum + value, 0);
    }

    /** Constraints.constrain(IntSize): the packed size (width high, height low) within the bounds. */
    public static long constrainSize(long constraints, long size) {
        int width = Math.min(Math.max((int) (size >> 32), Constraints.minWidth(constraints)), Constraints.maxWidth(constraints));
        int height = Math.min(Math.max((int) size, Constraints.minHeight(constraints)), Constraints.maxHeight(constraints));
        return (long) width << 32 | height & 0xFFFFFFFFL;
    }
}

package unnamed;

/**
 * Stands in for Compose's Color value class (a packed ARGB long, boxed where a generic value is needed).
 */
public final class PackedColor {
    public static final long UNSPECIFIED = 16L;

    public final long value;

    public PackedColor(long value) {
        this.value = value;
    }

    // Color.copy(alpha = alpha): the alpha byte sits in the top bits of an sRGB packed colour.
    public static long withAlpha(float alpha, long color) {
        long argb = color >>> 32;
        long alphaByte = Math.round(alpha * 255.0F) & 0xFFL;
        return ((argb & 0xFFFFFFL) | (alphaByte << 24)) << 32;
    }
}

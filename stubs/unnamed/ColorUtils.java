package unnamed;

/**
 * Stands in for Compose's Color.copy(alpha): colours are packed as ARGB in the high 32 bits.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    public static long withAlpha(float alpha, long color) {
        long argb = color >>> 32;
        long a = Math.round(Math.max(0.0F, Math.min(1.0F, alpha)) * 255.0F);
        return ((a << 24) | (argb & 0xFFFFFFL)) << 32;
    }
}

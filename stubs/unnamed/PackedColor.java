package unnamed;

/**
 * Stands in for Compose's Color value class (a packed ARGB long, boxed where a generic value is needed)
 * with its companion's colours and Color.copy(alpha). The first commit also calls it ColorValues (as
 * UnsetSizeSpec reads Color.Unspecified), ColorUtils (copy) and, beside ColorScheme.fromToken,
 * ColorDefaults; every caller uses this one.
 */
public final class PackedColor {
    /** Color.Unspecified, Color.Black and Color.Red (MeasuringLayoutNode's debug paint), packed. */
    public static final long UNSPECIFIED = 16L;
    public static final long BLACK = 0xFF000000L << 32;
    public static final long HIGHLIGHT = 0xFFFF0000L << 32;
    public static final Companion Companion = new Companion();

    public final long value;

    public PackedColor(long value) {
        this.value = value;
    }

    // Color.copy(alpha = alpha): the alpha byte sits in the top bits of an sRGB packed colour.
    public static long withAlpha(float alpha, long color) {
        // Unlike Compose, non-sRGB colours are not kept: the low 32 bits, their colour space id,
        // always come back zero.
        long argb = color >>> 32;
        long alphaByte = Math.round(alpha * 255.0F) & 0xFFL;
        return ((argb & 0xFFFFFFL) | (alphaByte << 24)) << 32;
    }

    /** Color.Companion, whose colours are the constants above. */
    public static final class Companion {
        private Companion() {
        }
    }
}

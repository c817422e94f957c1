package unnamed;

/**
 * Stands in for Material3's ColorScheme.fromToken; the stand-in scheme has no per-token
 * table, so a token resolves to its fallback colour.
 */
public final class ColorDefaults {
    /** Color.Black and Color.Unspecified, packed. */
    public static final long BLACK = 0xFF000000L << 32;
    public static final long UNSPECIFIED = PackedColor.UNSPECIFIED;
    /** Color.Red (MeasuringLayoutNode's debug paint, reached through Color.Companion). */
    public static final long HIGHLIGHT = 0xFFFF0000L << 32;
    public static final ColorDefaults Companion = new ColorDefaults();

    /** A boxed colour's packed value (ComposableLambdaWrapper unboxes its content's colour through it). */
    public final long color;

    private ColorDefaults() {
        this.color = UNSPECIFIED;
    }

    public ColorDefaults(long color) {
        this.color = color;
    }

    public static long withAlpha(float alpha, long color) {
        return PackedColor.withAlpha(alpha, color);
    }

    public static long resolve(ColorScheme scheme, ColorToken token) {
        return token.fallback;
    }
}

package unnamed;

/**
 * Stands in for Material's ColorScheme (MaterialTheme.colorScheme): the colours the screens read, as
 * packed ARGB longs like Compose's Color. Nothing is drawn, so the values only need to be stable.
 */
public final class ColorScheme {
    public static final ColorScheme DEFAULT = new ColorScheme();

    public final long primary = 0xFF6750A4L << 32;
    public final long onSurface = 0xFF1C1B1FL << 32;
    public final long accent = primary;
    public final long accentColor = primary;
    public final long secondaryColor = 0xFF625B71L << 32;
    public final long errorColor = 0xFFB3261EL << 32;
    public final long dividerColor = 0xFFCAC4D0L << 32;
    public final long mutedColor = 0xFF79747EL << 32;
    // The text field colours built from this scheme, kept on it once made (AppHelpers.getOrPut).
    public FieldColors colors;
}

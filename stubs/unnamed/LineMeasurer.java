package unnamed;

/**
 * Stands in for Compose's computeSizeForDefaultText(style, density, fontFamilyResolver, text,
 * maxLines) and its sample text: the packed size (IntSize) of the text laid out in the style. The
 * stand-in lays out no text, so the size is 0 by 0.
 */
public final class LineMeasurer {
    public static final String SAMPLE_TEXT = "HHHHHHHHHH";

    private LineMeasurer() {
    }

    public static long measure(TextStyle style, Density density, FontResolver fontFamilyResolver, String text, int maxLines) {
        return 0L;
    }
}

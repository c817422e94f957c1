// Stands in for the companion of Compose's MinLinesConstrainer (FontFamilyResolver here): from().
package unnamed;

public final class FontFamilyResolverCompanion {
    private FontFamilyResolverCompanion() {
    }

    /** The previous constrainer while direction, style, density and font resolver are the same; else a new one. */
    public static FontFamilyResolver create(FontFamilyResolver previous, LayoutDirection layoutDirection, TextStyle style, Density density, FontResolver fontFamilyResolver) {
        // Style and density match by identity here, not by value as in Compose.
        if (previous != null && layoutDirection == previous.layoutDirection && style == previous.inputTextStyle && density == previous.density && fontFamilyResolver == previous.fontFamilyResolver) {
            return previous;
        }
        return new FontFamilyResolver(layoutDirection, style, density, fontFamilyResolver);
    }
}

// Stands in for Compose's MinLinesConstrainer, as ParagraphLayoutCache names it: the constraints
// that give a text at least minLines lines of height. The stand-in measures no line.
package unnamed;

public final class FontFamilyResolver {
    public final LayoutDirection layoutDirection;
    public final TextStyle inputTextStyle;
    public final Density density;
    public final FontResolver fontFamilyResolver;

    public FontFamilyResolver(LayoutDirection layoutDirection, TextStyle inputTextStyle, Density density, FontResolver fontFamilyResolver) {
        this.layoutDirection = layoutDirection;
        this.inputTextStyle = inputTextStyle;
        this.density = density;
        this.fontFamilyResolver = fontFamilyResolver;
    }

    /**
     * coerceMinLines: the minimum height becomes that of minLines lines, no more than the maximum.
     * No line is measured here, so a line is 0 high.
     */
    public long constrain(int minLines, long constraints) {
        // With minLines 3 a min height of 40 becomes 0, not Compose's three measured lines;
        // minLines 1 keeps it.
        int minHeight = minLines != 1 ? 0 : Constraints.minHeight(constraints);
        return ConstraintFactory.create(Constraints.minWidth(constraints), Constraints.maxWidth(constraints), minHeight, Constraints.maxHeight(constraints));
    }
}

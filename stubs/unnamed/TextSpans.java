package unnamed;

/**
 * Stands in for the step that writes a paragraph's span styles into a text layout. The stand-in
 * text is drawn without spans.
 */
public final class TextSpans {
    private TextSpans() {
    }

    public static void applySpans(TextLayoutHolder layout, SpanWriter writer, ParagraphInfo paragraph, int start, int end) {
    }
}

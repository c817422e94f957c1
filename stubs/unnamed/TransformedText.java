package unnamed;

/**
 * Stands in for Compose's TransformedText (a text field's shown text and its offset mapping), as a
 * VisualTransformation (TextTransform) gives it and HorizontalScrollLayoutModifier keeps and compares it.
 */
public final class TransformedText {
    public final ContentSource text;

    public TransformedText(ContentSource text) {
        this.text = text;
    }
}

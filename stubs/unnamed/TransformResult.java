package unnamed;

/**
 * Stands in for Compose's TransformedText.
 */
public final class TransformResult {
    public final AnnotatedText text;

    public TransformResult(AnnotatedText text) {
        this.text = text;
    }
}

package unnamed;

/**
 * Stands in for Compose's TransformedText.
 */
public final class TransformResult {
    public final AnnotatedString text;

    public TransformResult(AnnotatedString text) {
        this.text = text;
    }
}

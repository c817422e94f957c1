package unnamed;

/**
 * Stands in for Compose's VisualTransformation.
 */
public interface TextTransform {
    TransformedText filter(ContentSource text);
}

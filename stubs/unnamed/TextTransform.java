package unnamed;

/**
 * Stands in for Compose's VisualTransformation.
 */
public interface TextTransform {
    TransformResult filter(AnnotatedString text);
}

package unnamed;

/**
 * Stands in for Compose's AnnotatedString.Annotation, the marker of an item a text range carries
 * (UrlAnnotation, LinkAnnotation). EmptyAnnotation's AnnotationMarker (a Java annotation type) is
 * another sense.
 */
public interface AnnotationMarker {
}

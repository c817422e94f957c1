/*
 * A singleton runtime instance of the memberless AnnotationMarker annotation, for use wherever an
 * Annotation object is required.
 */
package unnamed;

public final class EmptyAnnotation implements AnnotationMarker, java.lang.annotation.Annotation {
    public static final EmptyAnnotation INSTANCE = new EmptyAnnotation();

    @Override
    public final Class annotationType() {
        return AnnotationMarker.class;
    }

    @Override
    public final boolean equals(Object obj) {
        // Follows the Annotation contract for an annotation without members: any AnnotationMarker
        // instance is equal, and the hash is 0 because there are no member hashes to sum.
        return obj instanceof AnnotationMarker;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "@" + AnnotationMarker.class.getName() + "()";
    }
}

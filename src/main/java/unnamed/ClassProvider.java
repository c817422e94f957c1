package unnamed;

/**
 * Exposes the Java class behind a class marker.
 */
public interface ClassProvider extends ClassMarker {
    Class getJavaClass();
}

package unnamed;

/**
 * Stands in for Material3's text field type marker (filled).
 */
public final class FieldStyleMarker {
}

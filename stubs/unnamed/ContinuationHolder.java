package unnamed;

/**
 * Stands in for Material3's CheckboxColors as DispatchingFunction's checkbox restart (kind 1) holds
 * them; the stand-in checkbox (Interactions.checkbox) draws nothing, so no member is read.
 */
public final class ContinuationHolder {
}

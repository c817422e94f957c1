package unnamed;

/**
 * Stands in for Material3's MotionSchemeKeyTokens.
 */
public enum MotionTokenKind {
    FastEffects,
    FastSpatial
}

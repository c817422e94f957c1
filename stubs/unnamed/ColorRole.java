package unnamed;

/**
 * Stands in for Material 3's ColorSchemeKeyTokens: the colour roles SharedUtils names.
 */
public enum ColorRole {
    Primary, Secondary, OnSurface, OnSurfaceVariant, SurfaceContainerHigh
}

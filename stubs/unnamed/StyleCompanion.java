package unnamed;

/**
 * Stands in for the companion of Compose's ImageVector (GraphicSpec.Companion), whose lock guards
 * the id counter; no member is called.
 */
public final class StyleCompanion {
}

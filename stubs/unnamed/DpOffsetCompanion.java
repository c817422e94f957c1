package unnamed;

/**
 * Stands in for Compose's DpOffset.Companion (DpOffset.Companion); no member is called.
 */
public final class DpOffsetCompanion {
}

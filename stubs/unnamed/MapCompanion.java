package unnamed;

/**
 * Stands in for the companion of ReadOnlyMapBase (Kotlin's AbstractMap.Companion); no member is
 * called.
 */
public final class MapCompanion {
}

package unnamed;

/**
 * Stands in for Compose's Offset.Companion; the callers only touch it.
 */
public final class PackedOffsetCompanion {
    PackedOffsetCompanion() {
    }
}

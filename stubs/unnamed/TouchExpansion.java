package unnamed;

/**
 * Stands in for Compose's TouchBoundsExpansion (a packed long of four edge extents) as a pointer
 * input node returns it.
 */
public final class TouchExpansion {
    public static final TouchExpansionCompanion Companion = new TouchExpansionCompanion();
    public static final long NONE = 0L;

    private TouchExpansion() {
    }
}

package unnamed;

/**
 * Stands in for Compose's Offset, whose companion FloatPairBuffer touches once.
 */
public final class PointOffset {
    public static final PointOffset Companion = new PointOffset();

    private PointOffset() {
    }
}

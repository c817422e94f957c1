package unnamed;

/**
 * Stands in for Compose's Box measure policy (maybeCachedBoxMeasurePolicy(alignment,
 * propagateMinConstraints)); the stand-in measures nothing.
 */
public final class BoxMeasurePolicies {
    private BoxMeasurePolicies() {
    }

    /**
     * Alignment and propagateMinConstraints are both ignored, and nothing is measured, while
     * Compose's Box policy measures and places its children.
     */
    public static IntrinsicMeasurer boxMeasurePolicy(Object alignment, boolean propagateMinConstraints) {
        return new IntrinsicMeasurer() {
        };
    }
}

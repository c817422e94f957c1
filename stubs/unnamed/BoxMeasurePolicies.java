package unnamed;

/**
 * Stands in for Compose's Box measure policy (maybeCachedBoxMeasurePolicy(alignment,
 * propagateMinConstraints)); the stand-in measures nothing, the policy only names the layout.
 */
public final class BoxMeasurePolicies {
    private BoxMeasurePolicies() {
    }

    public static LayoutPolicy boxMeasurePolicy(Object alignment, boolean propagateMinConstraints) {
        return () -> "box";
    }
}

package unnamed;

/**
 * Stands in for Compose's node invalidation (invalidateDraw/invalidateSemantics/invalidateMeasure);
 * nothing is drawn or measured here, so all are no-ops.
 */
public final class NodeInvalidator {
    private NodeInvalidator() {
    }

    public static void invalidate(Object node) {
    }

    public static void notifyChanged(Object node) {
    }

    /** invalidateMeasure: nothing is measured here either. */
    public static void invalidateMeasure(Object node) {
    }

    /** invalidateDraw: nothing is drawn here. */
    public static void invalidateDraw(Object node) {
    }
}

package unnamed;

/**
 * Stands in for Compose's node invalidation (invalidateDraw/invalidateSemantics); nothing is drawn
 * here, so both are no-ops.
 */
public final class NodeInvalidator {
    private NodeInvalidator() {
    }

    public static void invalidate(Object node) {
    }

    public static void notifyChanged(Object node) {
    }
}

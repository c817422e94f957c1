package unnamed;

/**
 * Stands in for Compose's LayoutModifier / LayoutModifierNode: measures its one child under the
 * incoming constraints. The intrinsics default to the child's, as a modifier that doesn't change
 * them would report.
 */
public interface LayoutModifier {
    MeasureResult measure(MeasureScope scope, Measurable2 measurable, long constraints);

    /**
     * These forward to the child in this stub, unlike Compose's defaults, which run this node's
     * own measure under a fixed height or width.
     */
    default int minIntrinsicWidth(MeasurePassState scope, Measurable2 measurable, int height) {
        return measurable.minIntrinsicWidth(height);
    }

    default int minIntrinsicHeight(MeasurePassState scope, Measurable2 measurable, int width) {
        return measurable.minIntrinsicHeight(width);
    }

    default int maxIntrinsicWidth(MeasurePassState scope, Measurable2 measurable, int height) {
        return measurable.maxIntrinsicWidth(height);
    }

    default int maxIntrinsicHeight(MeasurePassState scope, Measurable2 measurable, int width) {
        return measurable.maxIntrinsicHeight(width);
    }

    /**
     * LayoutAwareModifierNode.onPlaced(coordinates), folded in: called once the node is placed; the
     * stand-in places nothing, so it is never called.
     */
    default void onPlaced(NodeWrapper coordinates) {
    }
}

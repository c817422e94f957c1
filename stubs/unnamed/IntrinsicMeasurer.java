// Stands in for the intrinsic half of Compose's MeasurePolicy as MeasuringLayoutNode (InnerNodeCoordinator)
// asks it through the node's adapter: given the measure scope and the child measurables. LayoutPolicy (the
// MeasurePolicy stand-in) is one; the stand-in lays nothing out, so every intrinsic size is 0.
package unnamed;

import java.util.List;

public interface IntrinsicMeasurer {
    default int minWidth(MeasureScope scope, List measurables, int height) {
        return 0;
    }

    default int minHeight(MeasureScope scope, List measurables, int width) {
        return 0;
    }

    default int maxWidth(MeasureScope scope, List measurables, int height) {
        return 0;
    }

    default int maxHeight(MeasureScope scope, List measurables, int width) {
        return 0;
    }
}

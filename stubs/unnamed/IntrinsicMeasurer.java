// Stands in for Compose's MeasurePolicy: layout nodes receive it through NodeUpdaters.setMeasurePolicy,
// and MeasuringLayoutNode (InnerNodeCoordinator) asks its intrinsics through the node's adapter, given
// the measure scope and the child measurables. The stand-in lays nothing out, so every intrinsic
// size is 0 unless a policy overrides it.
package unnamed;

import java.util.List;

public interface IntrinsicMeasurer {
    /** MeasurePolicy.measure(scope, measurables, constraints): the smallest size the constraints allow. */
    default MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
        // Compose makes measure abstract; here a policy that leaves it out gets this.
        return scope.layout(Constraints.minWidth(constraints), Constraints.minHeight(constraints),
                java.util.Collections.emptyMap(), null);
    }

    // MeasurePolicy's four intrinsics under the names a first-commit policy (TextFieldMeasurePolicy)
    // declares: sum = min. MeasuringLayoutNode asks them under minWidth/minHeight/maxWidth/maxHeight.
    default int sumIntrinsicWidth(MeasureScope scope, List measurables, int height) {
        // Compose's default intrinsics measure the children to get a size; all four here give 0.
        return 0;
    }

    default int sumIntrinsicHeight(MeasureScope scope, List measurables, int width) {
        return 0;
    }

    default int maxIntrinsicWidth(MeasureScope scope, List measurables, int height) {
        return 0;
    }

    default int maxIntrinsicHeight(MeasureScope scope, List measurables, int width) {
        return 0;
    }

    default int minWidth(MeasureScope scope, List measurables, int height) {
        return sumIntrinsicWidth(scope, measurables, height);
    }

    default int minHeight(MeasureScope scope, List measurables, int width) {
        return sumIntrinsicHeight(scope, measurables, width);
    }

    default int maxWidth(MeasureScope scope, List measurables, int height) {
        return maxIntrinsicWidth(scope, measurables, height);
    }

    default int maxHeight(MeasureScope scope, List measurables, int width) {
        return maxIntrinsicHeight(scope, measurables, width);
    }
}

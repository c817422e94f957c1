package unnamed;

/**
 * Stands in for Compose's MeasurePolicy. The stand-in measures and places nothing, so a policy only
 * names the layout it stands for; layout nodes receive it through NodeUpdaters.setMeasurePolicy. It is
 * also the IntrinsicMeasurer MeasuringLayoutNode asks (the same MeasurePolicy).
 */
public interface LayoutPolicy extends IntrinsicMeasurer {
    String name();

    /** MeasurePolicy.measure(scope, measurables, constraints): the smallest size the constraints allow. */
    default MeasureResult measure(MeasureScope scope, java.util.List measurables, long constraints) {
        return scope.layout(Constraints.minWidth(constraints), Constraints.minHeight(constraints),
                java.util.Collections.emptyMap(), null);
    }
}

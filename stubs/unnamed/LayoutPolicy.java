package unnamed;

/**
 * Stands in for Compose's MeasurePolicy. The stand-in measures and places nothing, so a policy only
 * names the layout it stands for; layout nodes receive it through NodeUpdaters.setMeasurePolicy. It is
 * also the IntrinsicMeasurer MeasuringLayoutNode asks (the same MeasurePolicy).
 */
public interface LayoutPolicy extends IntrinsicMeasurer {
    String name();
}

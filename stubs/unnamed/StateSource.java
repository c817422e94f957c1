package unnamed;

/**
 * Stands in for Compose's IntrinsicMeasurable as SharedUtils.getResultValue reads it: its parent data
 * (Measurable2, the Measurable, extends it).
 */
public interface StateSource {
    Object currentValue();
}

package unnamed;

/**
 * Stands in for Compose's IntrinsicMeasurable as SharedUtils.getResultValue reads it: its parent data.
 */
public interface StateSource {
    Object currentValue();
}

package unnamed;

/**
 * Stands in for Compose's IntrinsicMeasureScope: the density a measurement converts with.
 */
public interface MeasurePassState extends Density {
}

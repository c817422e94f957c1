package unnamed;

/**
 * Stands in for Compose's IntrinsicMeasureScope: the density a measurement converts with.
 */
public interface MeasurePassState {
    /** A dp value in whole pixels (roundToPx). */
    int toPx(float dp);
}

package unnamed;

/**
 * Stands in for Compose's Arrangement.Horizontal.
 */
public interface ArrangementStrategy {
    void arrange(LayoutMeasure measure, int availableSpace, int[] sizes, LayoutDirection layoutDirection, int[] positions);
}

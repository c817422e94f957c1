package unnamed;

/**
 * Stands in for Compose's Arrangement.Horizontal.
 */
public interface ArrangementStrategy {
    void arrange(Density measure, int availableSpace, int[] sizes, LayoutDirection layoutDirection, int[] positions);
}

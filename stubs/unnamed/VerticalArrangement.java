package unnamed;

/**
 * Stands in for Compose's Arrangement.Vertical.
 */
public interface VerticalArrangement {
    void arrangeVertical(int totalSize, Density density, int[] resultSizes, int[] sizes);
}

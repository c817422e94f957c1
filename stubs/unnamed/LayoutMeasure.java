package unnamed;

/**
 * Stands in for Compose's Density as Arrangement.arrange receives it.
 */
public interface LayoutMeasure {
}

package unnamed;

/**
 * Stands in for the result type of a toolkit converter from a node (Converter2); no member is called.
 */
public interface DensityConverter {
}

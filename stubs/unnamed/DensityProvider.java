package unnamed;

/**
 * Stands in for a library interface whose density() AppHelpers answers with 0.
 */
public interface DensityProvider {
    float density();
}

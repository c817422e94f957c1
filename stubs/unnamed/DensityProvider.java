package unnamed;

/**
 * Stands in for a library interface whose density() AppHelpers answers with 0 (Compose's Density,
 * where the code draws or measures, is the first commit's Density).
 */
public interface DensityProvider {
    float density();
}

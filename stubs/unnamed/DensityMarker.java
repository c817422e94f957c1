package unnamed;

/**
 * Stands in for the toolkit node type a Converter2 takes; no member is called.
 */
public interface DensityMarker {
}

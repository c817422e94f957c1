package unnamed;

/**
 * Stands in for Compose's TwoWayConverter, which a Converter2 (AnimationSpec.vectorize) takes; no member is
 * called. Converters.DP (Dp.VectorConverter) and FloatConverter (Float.VectorConverter) are ones.
 */
public interface DensityMarker {
}

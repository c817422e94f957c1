package unnamed;

/**
 * Stands in for Compose's TwoWayConverter Dp.VectorConverter (a TwoWayConverter is a DensityMarker here).
 */
public final class Converters implements DensityMarker {
    public static final Converters DP = new Converters();
}

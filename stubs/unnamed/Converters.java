package unnamed;

/**
 * Stands in for Compose's TwoWayConverter (Dp.VectorConverter).
 */
public final class Converters {
    public static final Converters DP = new Converters();
}

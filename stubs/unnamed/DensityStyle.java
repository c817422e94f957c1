package unnamed;

/**
 * Stands in for Compose's FlingCalculator(friction, density) held by the spline decay spec.
 */
public final class DensityStyle {
    public final ScaleTokens tokens;
    public final Density density;

    public DensityStyle(ScaleTokens tokens, Density density) {
        this.tokens = tokens;
        this.density = density;
    }
}

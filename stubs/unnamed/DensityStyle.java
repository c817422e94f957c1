package unnamed;

/**
 * Stands in for Compose's FlingCalculator(friction, density) held by the spline decay spec.
 */
public final class DensityStyle {
    public final ScaleTokens tokens;
    public final DensityInfo density;

    public DensityStyle(ScaleTokens tokens, DensityInfo density) {
        this.tokens = tokens;
        this.density = density;
    }
}

package unnamed;

/**
 * Stands in for Compose's DensityWithConverter: density, font scale and the sp converter.
 */
public final class DensityValues {
    public final float density;
    public final float fontScale;
    public final FontScaleConverter converter;

    public DensityValues(float density, float fontScale, FontScaleConverter converter) {
        this.density = density;
        this.fontScale = fontScale;
        this.converter = converter;
    }

    /** Density.toPx: dp to pixels. */
    public float toPx(float dp) {
        return dp * density;
    }
}

package unnamed;

/**
 * Stands in for Compose's DensityWithConverter: density, font scale and the sp converter, a Density.
 */
public final class DensityValues implements Density {
    public final float density;
    public final float fontScale;
    public final FontScaleConverter converter;

    public DensityValues(float density, float fontScale, FontScaleConverter converter) {
        this.density = density;
        this.fontScale = fontScale;
        this.converter = converter;
    }

    @Override
    public float getDensity() {
        return density;
    }

    @Override
    public float getFontScale() {
        return fontScale;
    }
}

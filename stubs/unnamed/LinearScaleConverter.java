package unnamed;

/**
 * Stands in for Compose's LinearFontScaleConverter: sp to dp by the font scale alone.
 */
public final class LinearScaleConverter implements FontScaleConverter {
    public final float fontScale;

    public LinearScaleConverter(float fontScale) {
        this.fontScale = fontScale;
    }

    @Override
    public float toPx(float sp) {
        return sp * fontScale;
    }

    @Override
    public float toSp(float dp) {
        return dp / fontScale;
    }
}

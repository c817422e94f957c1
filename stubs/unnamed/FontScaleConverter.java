package unnamed;

/**
 * Stands in for androidx.compose.ui.unit.fontscaling.FontScaleConverter.
 */
public interface FontScaleConverter {
    float toPx(float sp);

    float toSp(float dp);
}

package unnamed;

/**
 * Stands in for Compose's WindowInsets: the inset on each side, in pixels (the name IntrinsicMeasurer2
 * is what its callers use; Insets and MeasurerProvider are the same concept). The stand-in has no
 * window, so nothing asks for real insets.
 */
public interface IntrinsicMeasurer2 {
    int getLeft(DensityInfo density, LayoutDirection layoutDirection);

    int getTop(DensityInfo density);

    int getRight(DensityInfo density, LayoutDirection layoutDirection);

    int getBottom(DensityInfo density);
}

package unnamed;

/**
 * Stands in for Compose's WindowInsets: the inset on each side, in pixels (the name IntrinsicMeasurer2
 * is what its callers use; Insets and MeasurerProvider are the same concept). The stand-in has no
 * window, so nothing asks for real insets.
 */
public interface IntrinsicMeasurer2 {
    int getLeft(Density density, LayoutDirection layoutDirection);

    int getTop(Density density);

    int getRight(Density density, LayoutDirection layoutDirection);

    int getBottom(Density density);
}

package unnamed;

/**
 * Stands in for Compose's PopupPositionProvider as FrameClock implements it: the popup's position,
 * packed in a long, from the density, the anchor, the layout direction and the content size.
 */
public interface FrameTimeSource {
    long calculatePosition(Density density, long timeNanos, LayoutDirection layoutDirection, long containerSize);
}

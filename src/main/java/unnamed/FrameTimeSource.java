/*
 * A single-method interface. Implementers return the popup's position packed into one long,
 * computed from the bounds, time, direction and container size passed in.
 */
package unnamed;

/**
 * Stands in for Compose's PopupPositionProvider as FrameClock implements it: the popup's position,
 * packed in a long, from the anchor's bounds, the window size, the layout direction and the content size.
 */
public interface FrameTimeSource {
    long calculatePosition(PixelBounds density, long timeNanos, LayoutDirection layoutDirection, long containerSize);
}

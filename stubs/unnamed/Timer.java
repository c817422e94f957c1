// Stands in for Compose's Alignment as FrameClock (HandlePositionProvider) aligns the handle popup:
// the packed IntOffset of a content of the given size in the given space.
package unnamed;

public interface Timer {
    long align(long size, long space, LayoutDirection layoutDirection);
}

// Stands in for Compose's Alignment as FrameClock (HandlePositionProvider) aligns the handle popup:
// the packed IntOffset of a content of the given size in the given space; callers elsewhere reach
// only its Companion (the alignments they name).
package unnamed;

public interface Timer {
    DefaultValuesCompanion Companion = DefaultValuesCompanion.INSTANCE;

    long align(long size, long space, LayoutDirection layoutDirection);
}

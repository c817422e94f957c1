package unnamed;

/**
 * Stands in for Compose's Alignment interface: its Companion, and align as FrameClock
 * (HandlePositionProvider) aligns the handle popup: the packed IntOffset of a content of the given
 * size in the given space. The first commit also calls it Timer.
 */
public interface DefaultValues {
    DefaultValuesCompanion Companion = DefaultValuesCompanion.INSTANCE;

    long align(long size, long space, LayoutDirection layoutDirection);
}

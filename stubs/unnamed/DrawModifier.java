package unnamed;

/**
 * Stands in for the node interface StyledTextNode takes its draw-cache and measure-invalidation
 * callbacks from (it draws nothing itself): whether its drawing is cached, and a call when its
 * measurement went stale. The stand-in draws and measures no frames, so neither is called.
 */
public interface DrawModifier {
    default boolean shouldCacheDraw() {
        return true;
    }

    default void onMeasureInvalidated() {
    }
}

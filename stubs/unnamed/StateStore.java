package unnamed;

/**
 * Stands in for Compose's SaveableStateHolder that LazyValueCache (LazyLayoutItemContentFactory)
 * keeps; the stand-in toolkit saves no item state.
 */
public interface StateStore {
    /** SaveableStateProvider(key, content): the stand-in saves nothing and composes content in place. */
    default void saveableStateProvider(Object key, ComposableLambda content, Composer composer, int changed) {
        content.invoke(composer, 0);
    }
}

package unnamed;

/**
 * Stands in for Compose's SaveableStateHolder that LazyValueCache (LazyLayoutItemContentFactory)
 * keeps; the stand-in toolkit saves no item state.
 */
public interface StateStore {
}

package unnamed;

/**
 * Stands in for Compose's LazyLayoutItemProvider as LazyValueCache reads it: a key's index (-1 when
 * unknown), an index's content type, and the item's composable content.
 */
public interface LazyItemProvider {
    int getIndex(Object key);

    Object getContentType(int index);

    void item(int index, Object key, Composer composer, int changed);
}

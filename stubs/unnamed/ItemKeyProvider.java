package unnamed;

/**
 * Stands in for Compose's LazyLayoutItemProvider: how many items a lazy list has and the key of
 * each (as LazyListFunction reads it), a key's index (-1 when unknown), an index's content type,
 * and the item's composable content (as LazyValueCache reads it).
 */
public interface ItemKeyProvider {
    int itemCount();

    Object keyAt(int index);

    int getIndex(Object key);

    Object getContentType(int index);

    void item(int index, Object key, Composer composer, int changed);
}

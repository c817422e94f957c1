package unnamed;

/**
 * Stands in for Compose's LazyLayoutItemProvider: how many items a lazy list has and the key of
 * each.
 */
public interface ItemKeyProvider {
    int itemCount();

    Object keyAt(int index);
}

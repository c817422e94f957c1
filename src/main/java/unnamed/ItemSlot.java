/*
 * Holds what is needed to find and reuse one lazy item: index is not final, so it can follow the
 * item when the list shifts, while key and content type stay fixed; content is null until
 * assigned.
 */
package unnamed;

/**
 * Stands in for Compose's LazyLayoutItemContentFactory.CachedItemContent: one item's last index,
 * key and content type, and its composable content, made once by LazyValueCache.
 */
public final class ItemSlot {
    public final LazyValueCache owner;
    public int index;
    public final Object key;
    public final Object contentType;
    public ComposableLambda content;

    public ItemSlot(LazyValueCache owner, int index, Object key, Object contentType) {
        this.owner = owner;
        this.index = index;
        this.key = key;
        this.contentType = contentType;
    }
}

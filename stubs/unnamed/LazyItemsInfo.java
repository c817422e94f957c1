package unnamed;

/**
 * Stands in for Compose's LazyListItemProviderImpl: the list's state, its content, the item scope and
 * the keys of the items near the visible ones.
 */
public final class LazyItemsInfo {
    public final ComponentHost state;
    public final ScopeBuilder content;
    public final LazyItem itemScope;
    public final IntervalTable keyIndexMap;

    public LazyItemsInfo(ComponentHost state, ScopeBuilder content, LazyItem itemScope, IntervalTable keyIndexMap) {
        this.state = state;
        this.content = content;
        this.itemScope = itemScope;
        this.keyIndexMap = keyIndexMap;
    }
}

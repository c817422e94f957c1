package unnamed;

/**
 * Stands in for Compose's LazyItemScope, the receiver of a lazy list item's content. The stand-in
 * lays nothing out, so the scope carries only the item's index.
 */
public final class LazyItemScope {
    public final int index;

    public LazyItemScope(int index) {
        this.index = index;
    }
}

package unnamed;

/**
 * Stands in for Compose's DefaultLazyKey: the key of an item whose content gives none, its index.
 */
public final class IndexPlaceholder {
    public final int index;

    public IndexPlaceholder(int index) {
        this.index = index;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IndexPlaceholder && ((IndexPlaceholder) other).index == index;
    }

    @Override
    public int hashCode() {
        return index;
    }
}

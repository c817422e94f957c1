package unnamed;

/**
 * Stands in for the pair of an item and its offset provider (or null) that LayoutUtils makes.
 */
public final class ItemPair {
    public final Object first;
    public final Object second;

    public ItemPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}

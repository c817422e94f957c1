package unnamed;

/**
 * Stands in for the shared empty key map (emptyObjectIntMap) of a lazy list with no items near the
 * visible ones.
 */
public final class EmptyStore {
    public static final IndexMap EMPTY = new IndexMap(0);

    private EmptyStore() {
    }
}

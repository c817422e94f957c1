package unnamed;

/**
 * Stands in for the node a traversal visits (ContinuationDispatcher 5 and 6 ask it whether it holds
 * an item or key).
 */
public class SomeContext {
    /**
     * Both checks always give false, so a traversal never finds a match here.
     */
    public boolean matchesItem(ItemRef item) {
        return false;
    }

    public boolean matchesKey(KeyRef key) {
        return false;
    }
}

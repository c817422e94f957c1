package unnamed;

/**
 * Stands in for a library store that can be cleared.
 */
public interface StoreWrapper {
    void clear();
}

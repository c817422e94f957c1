package unnamed;

/**
 * Stands in for a library hook that clears a store.
 */
public interface StoreCleaner {
    void clearStore(StoreWrapper store);
}

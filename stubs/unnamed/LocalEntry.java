package unnamed;

/**
 * Stands in for Compose's Arrangement object, which callers only hold.
 */
public final class LocalEntry {
    LocalEntry() {
    }
}

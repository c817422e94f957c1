package unnamed;

/**
 * Stands in for a deferred lookup of a key in a source (a captured lambda of the toolkit).
 */
public final class PendingLookup {
    /** Where the key is looked up. */
    public interface Source {
        Object lookup(Object key);
    }

    public final Source source;
    public final Object key;

    public PendingLookup(Source source, Object key) {
        this.source = source;
        this.key = key;
    }
}

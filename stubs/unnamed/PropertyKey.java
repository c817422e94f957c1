package unnamed;

/**
 * Stands in for Compose's SemanticsPropertyKey: a named key of a node's semantics.
 */
public final class PropertyKey {
    public final String name;

    public PropertyKey(String name) {
        this.name = name;
    }
}

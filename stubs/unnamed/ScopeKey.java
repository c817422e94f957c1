package unnamed;

/**
 * Stands in for Compose's OpaqueKey: a named key of the composer's own groups.
 */
public final class ScopeKey {
    /**
     * Has no equals or hashCode, so two keys with the same name are unequal, unlike OpaqueKey.
     */
    public final String name;

    public ScopeKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "OpaqueKey(key=" + name + ")";
    }
}

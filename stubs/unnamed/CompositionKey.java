package unnamed;

/**
 * Stands in for Compose's CompositionLocal: a key whose value a composer hands to the content below
 * it. The stand-in has no providers below the root; a key reads the value the Composition was given
 * for it, else its default.
 */
public final class CompositionKey {
    public final String name;
    public final Object defaultValue;

    public CompositionKey(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    @Override
    public String toString() {
        return "CompositionLocal(" + name + ")";
    }
}

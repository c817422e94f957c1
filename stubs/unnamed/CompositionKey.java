package unnamed;

import kotlin.jvm.functions.Function0;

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

    /**
     * staticCompositionLocalOf (kind 0) or compositionLocalOf (kind 1) with a default factory: the
     * stand-in has no providers, so it takes the factory's value once as the default.
     */
    public CompositionKey(Function0 defaultFactory, byte kind) {
        this.name = "CompositionLocal";
        // The factory runs here, once, at construction; Compose runs it lazily, on the first read
        // with no provider. kind is ignored.
        this.defaultValue = defaultFactory.invoke();
    }

    @Override
    public String toString() {
        return "CompositionLocal(" + name + ")";
    }
}

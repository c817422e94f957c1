package unnamed;

/**
 * Stands in for Compose's materializeModifier: the stand-in has no composed modifiers, so the chain
 * is used as it is.
 */
public final class Materializer {
    private Materializer() {
    }

    public static Modifier materialize(Composer composer, Modifier modifier) {
        return modifier;
    }
}

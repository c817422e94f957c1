package unnamed;

/**
 * Stands in for the composition local ContentLambda2's text bodies read before their text; the value is
 * not used, so the stand-in key has no default.
 */
public final class CompositionKeys {
    public static final CompositionKey PRIMARY = new CompositionKey("LocalPrimary", null);

    private CompositionKeys() {
    }
}

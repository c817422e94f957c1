package unnamed;

/**
 * Stands in for the composer's root source-information key that compiled composables read.
 */
public final class ComposeScopes {
    public static final ScopeKey ROOT = new ScopeKey("root");

    private ComposeScopes() {
    }
}

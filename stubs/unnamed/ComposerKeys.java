package unnamed;

/**
 * Stands in for Compose's ComposerKt facade: the runtime's own group keys. The callers only hold
 * the key before emitting a layout; the stand-in composer does not use it.
 */
public final class ComposerKeys {
    public static final ScopeKey SCOPE = new ScopeKey("provider");
    public static final ScopeKey marker = SCOPE;

    private ComposerKeys() {
    }
}

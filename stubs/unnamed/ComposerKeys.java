package unnamed;

/**
 * Stands in for Compose's ComposerKt facade: the runtime's own group keys. The callers only hold
 * the key before emitting a layout; the stand-in composer does not use it.
 */
public final class ComposerKeys {
    public static final ScopeKey SCOPE = new ScopeKey("provider");
    public static final ScopeKey marker = SCOPE;
    public static final ScopeKey scopeKey = new ScopeKey("invocation");
    public static final ScopeKey SCOPE_KEY = scopeKey;
    public static final ScopeKey ROOT_KEY = new ScopeKey("compositionLocalMap");
    public static final ScopeKey DEFAULT = new ScopeKey("reference");

    /** ComposerKt's composeImmediateRuntimeError: logs, as the runtime does, and goes on. */
    public static void warn(String message) {
        android.util.Log.e("ComposeInternal", message);
    }

    /** ComposerKt's composeRuntimeError: an internal inconsistency of the runtime, thrown. */
    public static void runtimeError(String message) {
        // Throws a plain IllegalStateException; Compose throws its ComposeRuntimeError, a subclass
        // of it.
        throw new IllegalStateException("Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API (" + message + ").");
    }

    private ComposerKeys() {
    }
}

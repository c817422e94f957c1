package unnamed;

/**
 * Stands in for Compose's composeRuntimeError: an internal error of the composition.
 */
public final class ComposeDiagnostics {
    private ComposeDiagnostics() {
    }

    public static void reportError(String message) {
        throw new IllegalStateException("Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API (" + message + ").");
    }
}

package unnamed;

/**
 * Stands in for the compiler's and shrinker's throw helpers (kotlin-stdlib has no class of this
 * shape): each method throws what its name says.
 */
public final class Failures {
    private Failures() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void raise() {
        throw new IllegalStateException();
    }

    public static void nothingReturned() {
        throw new IllegalStateException("Nothing returned");
    }

    public static void unexpectedBranch() {
        throw new IllegalStateException("Unexpected branch");
    }

    public static void unsupported() {
        throw new UnsupportedOperationException();
    }
}

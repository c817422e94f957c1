package unnamed;

/**
 * Stands in for the compiler's and shrinker's throw helpers for require() and check()
 * (kotlin-stdlib has no class of this shape).
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void require(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}

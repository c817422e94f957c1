package unnamed;

/**
 * Stands in for the compiler's and shrinker's throw helpers for require() and check()
 * (kotlin-stdlib has no class of this shape). Argument failures are thrown as
 * FilteredIllegalArgumentException, which drops this class's frames from the trace.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void require(String message) {
        throw new FilteredIllegalArgumentException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new FilteredIllegalArgumentException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** Compose's ContainerHelpers.binarySearch over the first size sorted keys. */
    public static int binarySearch(int size, int value, int[] keys) {
        return java.util.Arrays.binarySearch(keys, 0, size, value);
    }

    /** Compose's packFloats: the first float in the high 32 bits, the second in the low 32. */
    public static long packFloats(float first, float second) {
        return ((long) Float.floatToRawIntBits(first) << 32) | (Float.floatToRawIntBits(second) & 0xFFFFFFFFL);
    }
}

package unnamed;

/**
 * Stands in for Kotlin's ULong equality as Compose compares its packed colours (Color.equals, a
 * ULong compare). The first commit also calls it same and equal; every caller uses areEqual.
 */
public final class LongCompare {
    private LongCompare() {
    }

    public static boolean areEqual(long first, long second) {
        return first == second;
    }
}

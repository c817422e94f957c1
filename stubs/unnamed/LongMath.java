// Stands in for the library long helper UsageSummary.merge calls: sum is java.lang.Long.sum.
package unnamed;

public final class LongMath {
    private LongMath() {
    }

    public static long sum(long a, long b) {
        return Long.sum(a, b);
    }
}

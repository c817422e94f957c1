package unnamed;

/**
 * Stands in for a static table the spring-spec constructor of TaggedHolder reads and never uses.
 */
public final class LookupTables {
    public static final int[] codes = new int[0];

    private LookupTables() {
    }
}

package unnamed;

/**
 * Stands in for a library's static table of longs, read by AppHelpers' default kind to initialise its class.
 */
public final class LongConstants {
    public static final long[] table = new long[0];

    private LongConstants() {
    }
}

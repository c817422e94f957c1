package unnamed;

/** String joins that callers spell out as one call. */
public final class StringUtil {
    private StringUtil() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}

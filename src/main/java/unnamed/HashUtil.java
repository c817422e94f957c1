package unnamed;

/**
 * The steps of a generated hashCode and toString that callers spell out field by field: each field's
 * hash is added to the running result, which is then multiplied by the given factor.
 */
public final class HashUtil {
    private HashUtil() {
    }

    public static int hashBoolean(int result, int multiplier, boolean value) {
        return (result + Boolean.hashCode(value)) * multiplier;
    }

    public static int hashString(int result, int multiplier, String value) {
        return (result + value.hashCode()) * multiplier;
    }

    /** Appends first, separator, second and then next, in that order. */
    public static void appendPairs(StringBuilder builder, Object first, String separator, Object second, String next) {
        builder.append(first).append(separator).append(second).append(next);
    }
}

package unnamed;

/**
 * The steps of a data class's hashCode: each adds one field's hash to the running hash and
 * multiplies by the factor (31), so the fields fold in declaration order.
 */
public final class HashUtil {

    private HashUtil() {
    }

    public static int mix(int value, int hash, int factor) {
        return (hash + value) * factor;
    }

    public static int mix(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static int mixInt(int value, int hash, int factor) {
        return (hash + value) * factor;
    }

    public static int mixBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static int mixString(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }

    public static int mixObject(Object value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    /** A collection field's step: the same fold as mixObject. */
    public static int combine(Object value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    public static int hashBoolean(int result, int multiplier, boolean value) {
        return (result + Boolean.hashCode(value)) * multiplier;
    }

    public static int hashString(int result, int multiplier, String value) {
        return (result + value.hashCode()) * multiplier;
    }

    /** A generated toString's middle: appends first, separator, second and then next, in that order. */
    public static void appendPairs(StringBuilder builder, Object first, String separator, Object second, String next) {
        builder.append(first).append(separator).append(second).append(next);
    }

    /** A generated toString's start: the class name and first label, the first value, the next label and value, the label after. */
    public static StringBuilder beginString(String start, Object first, String label, Object second, String next) {
        return new StringBuilder(start).append(first).append(label).append(second).append(next);
    }
}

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
        return mix(Boolean.hashCode(value), hash, factor);
    }

    public static int mixInt(int value, int hash, int factor) {
        return mix(value, hash, factor);
    }

    public static int mixBoolean(int hash, int factor, boolean value) {
        return mix(Boolean.hashCode(value), hash, factor);
    }

    public static int mixString(int hash, int factor, String value) {
        return mix(value.hashCode(), hash, factor);
    }

    public static int mixObject(Object value, int hash, int factor) {
        return mix(value.hashCode(), hash, factor);
    }

    /** A collection field's step: the same fold as mixObject. */
    public static int combine(Object value, int hash, int factor) {
        return mixObject(value, hash, factor);
    }

    public static int hashBoolean(int result, int multiplier, boolean value) {
        return mixBoolean(result, multiplier, value);
    }

    public static int hashString(int result, int multiplier, String value) {
        return mixString(result, multiplier, value);
    }

    /** A generated toString's middle: appends first, separator, second and then next, in that order. */
    public static void appendPairs(StringBuilder builder, Object first, String separator, Object second, String next) {
        builder.append(first).append(separator).append(second).append(next);
    }

    /** A generated toString's start: the class name and first label, the first value, the next label and value, the label after. */
    public static StringBuilder beginString(String start, Object first, String label, Object second, String next) {
        return new StringBuilder(start).append(first).append(label).append(second).append(next);
    }

    /** A value between two texts (DispatchThunk's log texts: "... (HTTP " + status + ")"). */
    public static String surround(int value, String start, String end) {
        return start + value + end;
    }

    /** A log text with one number between two texts (CompositeAction 8, 10): start, value, end. */
    public static String concat(int value, String start, String end) {
        return surround(value, start, end);
    }

    /** GraphicSpec's name for mixInt. */
    public static int hashInt(int value, int hash, int factor) {
        return mixInt(value, hash, factor);
    }

    /** A string field's step, in the (hash, factor, value) order (MethodSignatureKey). */
    public static int combine(int hash, int factor, String value) {
        return mixString(hash, factor, value);
    }
}

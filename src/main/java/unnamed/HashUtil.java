/*
 * Each helper returns the new running hash, and the caller passes it into the next field's step.
 * mix and combine take the value first, while hashBoolean and hashString take the hash first, so
 * each call's argument order must match its helper. beginString and surround build toString and
 * log texts instead.
 */
package unnamed;

/**
 * The steps of a data class's hashCode: each adds one field's hash to the running hash and
 * multiplies by the factor (31), so the fields fold in declaration order.
 */
public final class HashUtil {

    private HashUtil() {
    }

    /** An int field's step. */
    public static int mix(int value, int hash, int factor) {
        // Int arithmetic wraps on overflow, which a hashCode tolerates. For example, hash 7, value
        // 3 and factor 31 give (7 + 3) * 31 = 310.
        return (hash + value) * factor;
    }

    /** An object field's step (a collection, a boxed value): the same fold over its hashCode. */
    public static int combine(Object value, int hash, int factor) {
        // value.hashCode() throws NullPointerException on null, so a nullable field needs its own
        // check before this step.
        return mix(value.hashCode(), hash, factor);
    }

    /** A boolean field's step, in the (hash, factor, value) order. */
    public static int hashBoolean(int result, int multiplier, boolean value) {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return mix(Boolean.hashCode(value), result, multiplier);
    }

    /** A string field's step, in the (hash, factor, value) order. */
    public static int hashString(int result, int multiplier, String value) {
        // A null string throws NullPointerException here as well.
        return mix(value.hashCode(), result, multiplier);
    }

    /** A generated toString's start: the class name and first label, the first value, the next label and value, the label after. */
    public static StringBuilder beginString(String start, Object first, String label, Object second, String next) {
        return new StringBuilder(start).append(first).append(label).append(second).append(next);
    }

    /** A value between two texts (DispatchThunk's log texts: "... (HTTP " + status + ")"). */
    public static String surround(int value, String start, String end) {
        // The int is written in decimal between the two texts. For example, 404 gives start +
        // "404" + end.
        return start + value + end;
    }
}

/*
 * Static helpers that generated data-class code calls. appendPair, concat and finish build
 * toString texts piece by piece, and combine folds one long field into a running hashCode. None of
 * them keeps any state.
 */
package unnamed;

/** The appends of a data class's toString, labels and values alternating. */
public final class HashCombiner {

    private HashCombiner() {
    }

    /** A generated toString's middle: appends value1, label2, value2 and then label3, in that order. */
    public static void appendPair(StringBuilder sb, Object value1, String label2, Object value2, String label3) {
        sb.append(value1).append(label2).append(value2).append(label3);
    }

    /** A one-field toString: the class name and label, the value, the closing parenthesis. */
    public static String concat(String start, String value, String end) {
        // String concatenation turns a null value into the text "null" instead of throwing.
        return start + value + end;
    }

    /** A message and its detail, joined (DispatchThunk's log texts, CompositeAction 9). */
    public static String concat(String start, String value) {
        return start + value;
    }

    /** One more step of a data class's hashCode over a long field: (hash + the long's hash) * factor. */
    public static int combine(int hash, int factor, long value) {
        // Long.hashCode xors the high and low 32 bits. For example, hash 1, factor 31 and value 5
        // give (1 + 5) * 31 = 186.
        return (hash + Long.hashCode(value)) * factor;
    }

    /** The last field of a toString and its closing text (VObjectProperty). */
    public static String finish(StringBuilder sb, String value, String end) {
        sb.append(value).append(end);
        // Returns the whole built text, so this must be the last append to sb.
        return sb.toString();
    }
}

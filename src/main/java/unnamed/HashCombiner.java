package unnamed;

/** The appends of a data class's toString, labels and values alternating. */
public final class HashCombiner {

    private HashCombiner() {
    }

    public static StringBuilder builderOf(String label1, int value1, String label2, int value2, String label3) {
        StringBuilder sb = new StringBuilder();
        sb.append(label1).append(value1).append(label2).append(value2).append(label3);
        return sb;
    }

    public static void appendPair(StringBuilder sb, int value1, String label2, int value2, String label3) {
        sb.append(value1).append(label2).append(value2).append(label3);
    }

    /** A one-field toString: the class name and label, the value, the closing parenthesis. */
    public static String concat(String start, String value, String end) {
        return start + value + end;
    }

    /** A message and its detail, joined (DispatchThunk's log texts, CompositeAction 9). */
    public static String concat(String start, String value) {
        return start + value;
    }

    public static String finish(StringBuilder sb, float value, char end) {
        sb.append(value).append(end);
        return sb.toString();
    }

    /** One more step of a data class's hashCode over a long field: (hash + the long's hash) * factor. */
    public static int combine(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }

    /** The same step over a boolean field (ThumbElement). */
    public static int combine(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    /** The last field of a toString and its closing text (VObjectProperty). */
    public static String finish(StringBuilder sb, String value, String end) {
        sb.append(value).append(end);
        return sb.toString();
    }
}

/*
 * Two static overloads finish a builder's text with one number and a closing character.
 */
package unnamed;

/** The last value and closing character of a toString, appended in one call. */
public final class StringUtil {
    private StringUtil() {
    }

    /** Appends the last value and the closing character, and returns the text. */
    public static String appendAndClose(StringBuilder builder, int value, char close) {
        // Example: a builder holding "Size(w=", with 3 and ')', gives "Size(w=3)".
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }

    public static String appendAndClose(StringBuilder builder, float value, char close) {
        // Floats use Java's float formatting, so 2f appends "2.0", not "2".
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }
}

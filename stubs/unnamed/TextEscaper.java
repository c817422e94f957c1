// Stands in for vinnie's value escaping (com.github.mangstadt.vinnie.io.VObjectPropertyValues: its private
// unescape(String, int, int) under EscapedListParser's name); unescapeRange goes to the public unescape.
package unnamed;

import com.github.mangstadt.vinnie.io.VObjectPropertyValues;

public final class TextEscaper {
    /** The characters a structured value escapes: backslash, the value and group separators. */
    public static final String escapes = "\\,;";

    private TextEscaper() {
    }

    /** The text from start to end with its escapes removed. */
    public static String unescapeRange(int start, int end, String input) {
        return VObjectPropertyValues.unescape(input.substring(start, end));
    }
}

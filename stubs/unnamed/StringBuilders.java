package unnamed;

import org.jsoup.internal.Normalizer;
import org.jsoup.internal.StringUtil;

/**
 * Stands in for jsoup's StringUtil as HtmlTag calls it; the served jsoup (1.16.1) has no
 * isAsciiLetter, so the three helpers stand here and hand on to StringUtil where it has the work.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static boolean isAsciiLetter(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }

    /** HTML whitespace: space, tab, line feed, form feed, carriage return. */
    public static boolean isWhitespace(char c) {
        return StringUtil.isWhitespace(c);
    }

    /** Whether the sorted names hold the name, compared in lower case. */
    public static boolean containsIgnoreCase(String name, String[] sortedNames) {
        return StringUtil.inSorted(Normalizer.lowerCase(name), sortedNames);
    }
}

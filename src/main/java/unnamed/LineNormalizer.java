/*
 * Rewrites UTF-8 text so that every line ends with CRLF, and can optionally strip trailing spaces
 * and tabs from each line. The text is decoded, split on LF, CR or CRLF into a list of lines,
 * trimmed if requested, joined with CRLF and encoded back to UTF-8.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import java.util.ArrayList;
import java.util.Set;

public abstract class LineNormalizer {
    public static final Set WHITESPACE = ArraysKt.toSet(new Character[]{' ', '\t'});

    public static byte[] normalizeLines(byte[] contents, boolean trimTrailing) {
        int charIdx = 0;
        String raw = new String(contents, Charsets.UTF_8);
        ArrayList lines = new ArrayList();
        int lineStart = 0;
        while (charIdx < raw.length()) {
            char c = raw.charAt(charIdx);
            if (c == 10) {  // \n
                lines.add(raw.substring(lineStart, charIdx));
                charIdx++;
                lineStart = charIdx;
            } else if (c == 13) {   // \r
                lines.add(raw.substring(lineStart, charIdx));
                charIdx++;
                lineStart = charIdx;
                // CR followed by LF counts as one break, so a\r\nb yields two lines, not three.
                if (lineStart < raw.length() && raw.charAt(lineStart) == 10) {  // \n
                    charIdx++;
                    lineStart = charIdx;
                }
            } else {
                charIdx++;
            }
        }
        // lineStart never passes the length, so the text after the last break is always added.
        // Input ending in a newline therefore gives a final empty line, so a\n becomes a\r\n, and
        // empty input stays empty.
        if (lineStart <= raw.length()) {
            lines.add(raw.substring(lineStart));
        }
        ArrayList output;
        if (trimTrailing) {
            output = new ArrayList(CollectionsKt.collectionSizeOrDefault(lines, 10));
            for (Object item : lines) {
                String line = (String) item;
                int end = line.length() - 1;
                while (end >= 0 && WHITESPACE.contains(line.charAt(end))) end--;
                output.add(line.subSequence(0, end + 1).toString());
            }
        } else {
            output = lines;
        }
        String joined = CollectionHelpers.joinToString(output, "\r\n", null, null, null, 62);
        byte[] result = joined.getBytes(Charsets.UTF_8);
        result.getClass();
        return result;
    }
}

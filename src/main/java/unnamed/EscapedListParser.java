/*
 * Splits a semicolon-separated string into groups of comma-separated values, then hands the groups
 * out one at a time. A backslash shields the character after it from being read as a separator,
 * and each token's range is passed through TextEscaper.unescapeRange before it is stored.
 * nextGroup and nextValue share one iterator, so every call to either consumes a group.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EscapedListParser {

    public final Iterator groups;

    public EscapedListParser(String input) {
        String delimiters = TextEscaper.escapes;
        List result;
        // Empty input yields no groups at all, whereas any non-empty input yields at least one.
        if (input.length() == 0) {
            result = new ArrayList<>(0);
        } else {
            ArrayList mainList = new ArrayList<>();
            boolean isEscaped = false;
            List currentList = new ArrayList<>();
            mainList.add(currentList);
            int start = 0;
            int pos = 0;
            while (pos < input.length()) {
                // The character after a backslash is stepped over unread, so an escaped comma or
                // semicolon stays inside the current token; a trailing backslash just ends the
                // loop.
                if (isEscaped) {
                    pos++;
                    isEscaped = false;
                } else {
                    char c = input.charAt(pos);
                    if (c == ',') {
                        // A comma adds its token with no emptiness check, unlike a semicolon, so
                        // empty values between commas are kept.
                        String token = TextEscaper.unescapeRange(start, pos, input);
                        currentList.add(token);
                    } else if (c == ';') {
                        String token = TextEscaper.unescapeRange(
                                start,
                                pos,
                                input);
                        // An empty token ending a group is kept only when the group already has
                        // values; for input ;x the first group stays empty and x forms the second.
                        if (!currentList.isEmpty() || token.length() != 0) {
                            currentList.add(token);
                        }
                        currentList = new ArrayList<>();
                        mainList.add(currentList);
                    } else {
                        if (c == '\\') {
                            isEscaped = true;
                        }
                        pos++;
                        continue;
                    }
                    pos++;
                    start = pos;
                }
            }
            // The tail after the last separator follows the same rule, so input ending in a
            // semicolon leaves a final empty group.
            String lastToken = TextEscaper.unescapeRange(
                    start,
                    input.length(),
                    input);
            if (!currentList.isEmpty() || lastToken.length() != 0) {
                currentList.add(lastToken);
            }
            result = mainList;
        }
        this.groups = result.iterator();
    }

    public EscapedListParser(List list) {
        this.groups = list.iterator();
    }

    /**
     * Returns an empty list once all groups are used up, never null.
     */
    public final List nextGroup() {
        if (this.groups.hasNext()) {
            return (List)this.groups.next();
        }
        return new ArrayList(0);
    }

    /**
     * Consumes a whole group but returns only its first value; null when no groups remain or the
     * group is empty.
     */
    public final String nextValue() {
        String first = null;
        Iterator iter = this.groups;
        if (iter.hasNext()) {
            List currentGroup = (List)iter.next();
            if (!currentGroup.isEmpty()) {
                first = (String)currentGroup.get(0);
            }
        }
        return first;
    }
}

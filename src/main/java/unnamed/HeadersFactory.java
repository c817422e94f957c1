/*
 * Builds a HeaderSet from alternating names and values. It copies the input, rejects an odd count
 * or any null entry, trims each entry, checks every name and value pair, and wraps the trimmed
 * copy.
 */
package unnamed;

import java.util.Arrays;

public final class HeadersFactory
{
    public static HeaderSet buildHeaders(final String... original) {
        final String[] copy = Arrays.copyOf(original, original.length);
        // An odd length such as 3 cannot give every name a value, so it falls through to the
        // rejection below.
        if (copy.length % 2 == 0) {
            final String[] copy2 = Arrays.copyOf(copy, copy.length);
            for (int length = copy2.length, i = 0; i < length; ++i) {
                if (copy2[i] == null) {
                    Checks.invalidArgument("Headers cannot be null");
                    return null;
                }
                copy2[i] = StringsHelper.trim(copy[i]).toString();
            }
            // names sit at even indices, each followed by its value
            for (int last = ProgressionUtil.lastElement(0, copy2.length - 1, 2), i = 0; i <= last; i += 2) {
                final String s = copy2[i];
                final String s2 = copy2[i + 1];
                NatHelper.checkName(s);
                NatHelper.checkValue(s2, s);
            }
            return new HeaderSet(copy2);
        }
        Checks.invalidArgument("Expected alternating header names and values");
        return null;
    }
}

/*
 * Compares two sort keys and settles nulls before touching the strings.
 */
package unnamed;

import java.util.Comparator;
import java.util.Locale;

/**
 * A comparator of sort keys chosen by kind. Kind 1 orders names without regard to case, a missing
 * name first, as the linked import lists its contacts.
 */
public final class KeySelector implements Comparator {
    public final byte kind;

    public KeySelector(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        if (first == null || second == null) {
            // Two nulls compare equal and a lone null sorts first: null against "a" gives -1, and
            // "a" against null gives 1.
            return first == null ? (second == null ? 0 : -1) : 1;
        }
        // Lowercasing with Locale.ROOT keeps the order the same whatever the device language; an
        // argument that is not a String fails with a ClassCastException.
        return ((String) first).toLowerCase(Locale.ROOT).compareTo(((String) second).toLowerCase(Locale.ROOT));
    }
}

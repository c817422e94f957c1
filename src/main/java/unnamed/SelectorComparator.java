/*
 * Casts both items to LinkedContactSummary and compares their displayName fields with
 * keyComparator, so sorting items of another type fails with ClassCastException, and null names
 * reach keyComparator as they are.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders items by a key with the given comparator. Kind 0 takes the display name of a
 * LinkedContactSummary.
 */
public final class SelectorComparator implements Comparator {
    public final Comparator keyComparator;
    public final byte kind;

    public SelectorComparator(Comparator keyComparator, byte kind) {
        this.keyComparator = keyComparator;
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        return this.keyComparator.compare(((LinkedContactSummary) first).displayName, ((LinkedContactSummary) second).displayName);
    }
}

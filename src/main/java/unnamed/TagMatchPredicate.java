/*
 * Predicate matching by name: type 0 compares a NamedItem's name with value, and any other type
 * compares value with a DOM Element's local name.
 */
package unnamed;

import java.util.function.Predicate;

import org.w3c.dom.Element;

public final class TagMatchPredicate implements Predicate {
    public final byte type;
    public final String value;

    public TagMatchPredicate(byte type, String value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final boolean test(Object element) {
        // A null local name makes value.equals return false.
        return this.type == 0 ? ((NamedItem) element).name.equals(this.value) : this.value.equals(((Element) element).getLocalName());
    }
}

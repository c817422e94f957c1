// Stands in for ez-vcard XCardElement's private lambda that keeps a child element whose local name is
// one of the names asked for (VCardXmlElement.getFirstValueOf, kind 5).
package unnamed;

import java.util.List;
import java.util.function.Predicate;

import org.w3c.dom.Element;

public final class ValueInListPredicate implements Predicate {
    public final List values;
    public final byte kind;

    public ValueInListPredicate(List values, byte kind) {
        this.values = values;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object element) {
        return values.contains(((Element) element).getLocalName());
    }
}

// Stands in for ez-vcard's private filter lambdas as the first commit's copies name them (XCardElement's
// in VCardXmlElement). Kind 15 keeps a non-empty text; the others keep a child element in the xCard
// namespace of vCard 4.0, the only version VCardXmlElement writes.
package unnamed;

import ezvcard.VCardVersion;

import java.util.function.Predicate;

import org.w3c.dom.Element;

public final class NonEmptyPredicate implements Predicate {
    public final Object owner;
    public final byte kind;

    public NonEmptyPredicate(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public NonEmptyPredicate(byte kind) {
        this(null, kind);
    }

    @Override
    public final boolean test(Object value) {
        switch (kind) {
            case 15:
                return ((String) value).length() > 0;
            default:
                return VCardVersion.V4_0.getXmlNamespace().equals(((Element) value).getNamespaceURI());
        }
    }
}

// Stands in for ez-vcard XCardElement's private fallback lambda (VCardXmlElement.getFirstChildOrDefault,
// kind 2): with no child in the xCard namespace, the element's own text with no data type.
package unnamed;

import ezvcard.io.xml.XCardElement;

import java.util.function.Supplier;

public final class ChildFallbackSupplier implements Supplier {
    public final VCardXmlElement owner;
    public final byte kind;

    public ChildFallbackSupplier(VCardXmlElement owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return new XCardElement.XCardValue(null, owner.element.getTextContent());
    }
}

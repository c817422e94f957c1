// Stands in for ez-vcard XCardElement's private mapping lambdas as VCardXmlElement names them: kind 1 a
// child element's text, 2 a data type's local name ("unknown" for none), 3 a child element as an
// XCardValue (its data type from its local name, and its text).
package unnamed;

import ezvcard.VCardDataType;
import ezvcard.io.xml.XCardElement;

import java.util.function.Function;

import org.w3c.dom.Element;

public final class ElementTextMapper implements Function {
    public final byte kind;

    public ElementTextMapper(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 1:
                return ((Element) value).getTextContent();
            case 2:
                return value == null ? "unknown" : ((VCardDataType) value).getName().toLowerCase();
            default: {
                Element child = (Element) value;
                String localName = child.getLocalName();
                VCardDataType dataType = "unknown".equals(localName) ? null : VCardDataType.get(localName);
                return new XCardElement.XCardValue(dataType, child.getTextContent());
            }
        }
    }
}

package unnamed;

import ezvcard.VCardDataType;
import ezvcard.property.VCardProperty;
import ezvcard.util.XmlUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Represents an element in a vCard XML document.
 */
public final class VCardXmlElement implements StringPairFunction {
    /**
     * Cached once at construction so every child created by addChildElement belongs to the same
     * document as element.
     */
    public final Document ownerDocument;
    public final Element element;

    /**
     * @param element
     *            a DOM element from a vCard XML document
     */
    public VCardXmlElement(Element element) {
        // A null element throws NullPointerException here, before any field is set.
        this.ownerDocument = element.getOwnerDocument();
        this.element = element;
    }

    /**
     * Gets the text content of the immediate children with the given tag name.
     * 
     * @param tagName
     *            the tag name
     * @return the child element text contents
     */
    public List getChildrenNamed(String tagName) {
        // Only direct children are examined, in document order. Each call builds a new list.
        return (List) XmlUtils.toElementList(element.getChildNodes()).stream().filter(new TagMatchPredicate((byte) 1, tagName)).
                filter(new NonEmptyPredicate(this, (byte) 14)).
                map(new ElementTextMapper( (byte) 1)).
                filter( new NonEmptyPredicate( (byte) 15 )).collect(
                    Collectors.toList()
                );
    }

    public Element addChildElement(String tagName, String tagValue) {
        // Children are always created in the vCard 4.0 namespace, whatever the namespace of the
        // parent.
        Element child = ownerDocument.createElementNS("urn:ietf:params:xml:ns:vcard-4.0", tagName);
        // A null tagValue leaves the new element with no text.
        child.setTextContent(tagValue);
        element.appendChild(child);
        return child;
    }

    public void addTypedChildElement(VCardDataType valueDataType, String tagValue) {
        // A null data type becomes the tag "unknown". Otherwise the name is lower-cased using the
        // default locale.
        String tagName = (valueDataType == null) ? "unknown" : valueDataType.getName().toLowerCase();
        addChildElement(tagName, tagValue);
    }

    public void addChildElements(String tagName, List tagValues) {
        // An empty list still adds exactly one child with no text, so the property always gets a
        // value element. A null list throws here.
        if (tagValues.isEmpty()) {
            Collections.singletonList(addChildElement(tagName, null));
            return;
        }
        // Non-empty lists are mapped once per value, in list order.
        tagValues.stream().map(new ConfigurableFunction( this, tagName, (byte) 1 )).collect(Collectors.toList());
    }

    /**
     * Gets the value of the first child element whose tag name matches one of
     * the given data types.
     * 
     * @param tagNames
     *            the data types to look for
     * @return the text content of the first matched element or null if no
     *         matches were found
     */
    public String getValuesOf(VCardDataType ...tagNames) {
        // Each data type is mapped to a name, and the search is delegated to getFirstValueOf.
        return getFirstValueOf((String[]) Arrays.stream(tagNames).map(new ElementTextMapper((byte) 2)).toArray(new StringArrayFactory((byte) 1)));
    }

    /**
     * Gets the value of the first child element whose tag name matches one of
     * the given values.
     * 
     * @param tagNames
     *            the child element tag names
     * @return the text content of the first matched tag name or null if no
     *         matches were found
     */
    public String getFirstValueOf(String ...tagNames) {
        List< String > tagNamesExpected = Arrays.asList(tagNames);
        // The winner is the first matching child in document order, not in argument order. Asking
        // for ("a", "b") returns b's text if b comes first in the document.
        return (String) XmlUtils.toElementList(element.getChildNodes()).stream().filter(
            new ValueInListPredicate(tagNamesExpected, (byte) 5)
        ).filter(new NonEmptyPredicate(this, (byte) 16)).map(new ElementTextMapper((byte) 1)).findFirst().orElse(null);
    }

    /**
     * Gets the first matching child element as a property, or a fallback
     * value when there is none.
     * 
     * @return the first matching child or the fallback
     */
    public VCardProperty getFirstChildOrDefault() {
        // The fallback supplier runs only when no child passes the filter.
        return (VCardProperty) XmlUtils.toElementList( element.getChildNodes() ).stream().filter(
            new NonEmptyPredicate((byte) 17)
        ).map(new ElementTextMapper((byte) 3)).findFirst().orElseGet(new ChildFallbackSupplier(this, (byte) 2));
    }

    /** ConfigurableFunction's default kind hands each value of addChildElements here. */
    @Override
    public Object combine(String tagName, String tagValue) {
        return addChildElement(tagName, tagValue);
    }
}

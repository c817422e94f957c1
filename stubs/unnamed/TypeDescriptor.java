// Stands in for kotlinx.serialization's SerialDescriptor as CompositeNameImpl (a copy of
// EnumDescriptor) reads one: its kind, serial name, element names and element descriptors.
package unnamed;

public interface TypeDescriptor {
    DescriptorKind getNameType();

    String getSerialName();

    int getElementsCount();

    String getElementName(int index);

    TypeDescriptor getElementDescriptor(int index);
}

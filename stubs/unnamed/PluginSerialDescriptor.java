// Stands in for kotlinx.serialization's PluginGeneratedSerialDescriptor, the base CompositeNameImpl
// (a copy of EnumDescriptor) extends: the serial name, the element count and the element names added
// to it (addElement), a class kind and no element descriptors of its own.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PluginSerialDescriptor implements TypeDescriptor {
    public final String serialName;
    public final int elementsCount;
    public final List<String> names = new ArrayList<>();

    public PluginSerialDescriptor(String serialName, Object generatedSerializer, int elementsCount) {
        this.serialName = serialName;
        this.elementsCount = elementsCount;
    }

    public void addElement(String name) {
        this.names.add(name);
    }

    @Override
    public DescriptorKind getNameType() {
        return DescriptorKind.CLASS;
    }

    @Override
    public String getSerialName() {
        return this.serialName;
    }

    @Override
    public int getElementsCount() {
        return this.elementsCount;
    }

    @Override
    public String getElementName(int index) {
        return this.names.get(index);
    }

    /**
     * Throws for every index, while kotlinx.serialization's class returns the descriptor of the
     * element's serializer.
     */
    @Override
    public TypeDescriptor getElementDescriptor(int index) {
        throw new IndexOutOfBoundsException(String.valueOf(index));
    }
}

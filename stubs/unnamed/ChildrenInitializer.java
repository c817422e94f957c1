// Stands in for EnumDescriptor's lazy element descriptors (kotlinx.serialization: one object-kind
// descriptor named "<serialName>.<element name>" per element), as CompositeNameImpl builds them.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ChildrenInitializer implements Function0 {
    public final int elementsCount;
    public final String serialName;
    public final TypeDescriptor owner;

    public ChildrenInitializer(int elementsCount, String serialName, TypeDescriptor owner) {
        this.elementsCount = elementsCount;
        this.serialName = serialName;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        TypeDescriptor[] children = new TypeDescriptor[this.elementsCount];
        for (int i = 0; i < this.elementsCount; i++) {
            children[i] = new PluginSerialDescriptor(this.serialName + "." + this.owner.getElementName(i), null, 0) {
                @Override
                public DescriptorKind getNameType() {
                    return DescriptorKind.SINGLETON;
                }
            };
        }
        return children;
    }
}

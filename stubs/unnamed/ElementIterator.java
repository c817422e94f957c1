// Stands in for the iterator of kotlinx.serialization's SerialDescriptor.elementNames, as
// CompositeNameImpl.hashCode walks it: the element names in order.
package unnamed;

import java.util.Iterator;

public final class ElementIterator implements Iterator {
    public final TypeDescriptor descriptor;
    public int index;

    public ElementIterator(TypeDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.descriptor.getElementsCount();
    }

    @Override
    public Object next() {
        return this.descriptor.getElementName(this.index++);
    }
}

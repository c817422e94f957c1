// Stands in for kotlinx.serialization's SerialDescriptor.elementNames (an Iterable of the element
// names, merged kind 3) as CompositeNameImpl.toString joins it.
package unnamed;

import java.util.Iterator;

public final class ElementFormatter implements Iterable {
    public final TypeDescriptor descriptor;
    public final byte kind;

    public ElementFormatter(TypeDescriptor descriptor, byte kind) {
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        return new ElementIterator(this.descriptor);
    }
}

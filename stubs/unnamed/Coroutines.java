// Stands in for kotlinx.serialization's SerialDescriptor.elementNames as CompositeNameImpl.equals
// compares it: the element names as a list.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Coroutines {
    private Coroutines() {
    }

    public static List elements(TypeDescriptor descriptor) {
        List names = new ArrayList();
        for (int i = 0; i < descriptor.getElementsCount(); i++) {
            names.add(descriptor.getElementName(i));
        }
        return names;
    }
}

/*
 * A Function1 that takes an index, reads the element at that position in the captured list and
 * returns null; all three caseIndex values do the same thing.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.List;

public final class ListGetter implements Function1 {
    public final byte caseIndex;
    public final List items;

    public ListGetter(List items, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.items = items;
    }

    @Override // unnamed.ProgressListener
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // The element is read and dropped, and an index outside the list raises
                // IndexOutOfBoundsException as List.get specifies.
                items.get(((Number) obj).intValue());
                return null;
            case 1:
                items.get(((Number) obj).intValue());
                return null;
            default:
                items.get(((Number) obj).intValue());
                return null;
        }
    }
}

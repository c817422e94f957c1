/*
 * Maps an item index to a key by fetching the item from the list and applying the key function to
 * it.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

/** An interval's key function, by kind. 2: the key of items[index], by the list's KeyFactory. */
public final class WidthLoader implements Function1 {
    public final Function1 key;
    public final List items;
    public final byte kind;

    public WidthLoader(Function1 key, List items, byte kind) {
        this.key = key;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object index) {
        switch (this.kind) {
            case 2:
                // The index arrives boxed. Index 3 gives key(items[3]), and an index outside the
                // list throws IndexOutOfBoundsException from List.get.
                return this.key.invoke(this.items.get(((Number) index).intValue()));
            default:
                // Any kind other than 2 fails, naming the kind in the message.
                throw new IllegalStateException("WidthLoader kind " + this.kind);
        }
    }
}

/*
 * BiConsumer over key and List pairs, for example the entries of a map being iterated. When kind
 * is 0 it passes the target LinkedHashMap, the key and the list to ListMultimap.c, and for any
 * other kind it passes them to ListMultimap.d.
 */
package unnamed;


import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.BiConsumer;

public final class MultimapEntryConsumer implements BiConsumer {

    public final byte kind;
    public final LinkedHashMap target;

    public MultimapEntryConsumer(LinkedHashMap linkedHashMap, byte kind) {
        this.kind = kind;
        this.target = linkedHashMap;
    }

    @Override
    public final void accept(Object t, Object u) {
        byte kind = this.kind;
        LinkedHashMap linkedHashMap = this.target;
        // The value must be a List; any other type fails here with a ClassCastException before
        // either call is made.
        List list = (List) u;
        switch (kind) {
            case 0:
                ListMultimap.c(linkedHashMap, t, list);
                return;
            default:
                ListMultimap.d(linkedHashMap, t, list);
                return;
        }
    }
}

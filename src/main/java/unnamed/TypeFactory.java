/*
 * Returns the content type for an item index; kind 1 answers null for every index.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

/** An interval's content-type function, by kind. 1: every item of the list is of one type (null). */
public final class TypeFactory implements Function1 {
    public final List items;
    public final byte kind;

    public TypeFactory(List items, byte kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object index) {
        switch (this.kind) {
            case 1:
                // Every index gets null, so all items of the interval share one content type.
                return null;
            default:
                // Any other kind fails on the first call, naming the kind in the message: kind 2
                // gives "TypeFactory kind 2".
                throw new IllegalStateException("TypeFactory kind " + this.kind);
        }
    }
}

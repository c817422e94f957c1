/*
 * Supplier whose get builds a new object on every call, chosen by kind. The objects range from
 * sized String and char arrays, a StringBuilder and a WeakHashMap to a soft-referenced ArrayDeque,
 * a property iterator or the NamedItem values.
 */
package unnamed;

import java.lang.ref.SoftReference;
import java.util.ArrayDeque;
import java.util.WeakHashMap;
import java.util.function.Supplier;

public final class PoolFactory implements Supplier {

    public final byte kind;

    public PoolFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new String[512];
            case 1:
                return new char[2048];
            case 2:
                return new ScratchBuffer();
            case 3:
                return new char[2];
            case 4:
                // The garbage collector may clear the deque under memory pressure, so a caller has
                // to handle get() returning null.
                return new SoftReference<>(new ArrayDeque());
            case 5:
                return new StringBuilder(1024);
            case 6:
                return new WeakHashMap<>();
            case 7:
                return new FilteredPropertyIterator(new PlainTextProperty(""), Property.class);
            case 8:
                return NamedItem.values();
            // For any kind outside 0 to 8, including negative bytes, a new NullPointerException is
            // returned as the value and is not thrown.
            default:
                return new NullPointerException();
        }
    }
}

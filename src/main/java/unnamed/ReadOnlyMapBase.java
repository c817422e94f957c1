/*
 * Base for an immutable Map: every mutator throws UnsupportedOperationException, and size,
 * emptiness and the entry, key and value views all come from casting this to MapData, so each
 * subclass must also be a MapData. equals and containsValue compare values with
 * Intrinsics.areEqual, which accepts nulls on either side.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class ReadOnlyMapBase implements Map, KMappedMarker {
    public static final MapCompanion Companion = new MapCompanion();

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean containsValue(Object value) {
        // Linear scan over the entries; an empty map returns false at once.
        Set entries = entrySet();
        if (entries.isEmpty()) {
            return false;
        }
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            Object entry = it.next();
            if (Intrinsics.areEqual(((Map.Entry) entry).getValue(), value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Set entrySet() {
        // A new view over the same data on each call, kind 0 here and kind 1 for keySet.
        return new EntrySetView((MapData) this, (byte) 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Map)) {
            return false;
        }
        MapData data = (MapData) this;
        Map map = (Map) other;
        int size = map.size();
        // Sizes must match first, which lets the per-entry check run in one direction only.
        if (data.count != size) {
            return false;
        }
        Iterable iterable = (Iterable) map.entrySet();
        if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
            return true;
        }
        for (Map.Entry entry : (Iterable<Map.Entry>) iterable) {
            if (entry != null) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                Object own = get(key);
                // A null value must also be confirmed with containsKey, so {a=null} is not equal
                // to a same-sized map lacking a; a null entry in the other map makes the result
                // false.
                if (Intrinsics.areEqual(value, own) && (own != null || containsKey(key))) {
                    continue;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is derived from the entry set view.
        return entrySet().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return ((MapData) this).count == 0;
    }

    @Override
    public final Set keySet() {
        return new EntrySetView((MapData) this, (byte) 1);
    }

    @Override
    public final Object put(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void putAll(Map map) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object remove(Object key) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return ((MapData) this).count;
    }

    @Override
    public final String toString() {
        EntryFormatter formatter = new EntryFormatter(this, (byte) 1);
        // Entries are joined with ", " between braces, each rendered by the formatter.
        return CollectionHelpers.joinToString(entrySet(), ", ", "{", "}", formatter, 24);
    }

    @Override
    public final Collection values() {
        // A fresh view over the same data on each call.
        return new ValuesView((MapData) this, (byte) 1);
    }
}

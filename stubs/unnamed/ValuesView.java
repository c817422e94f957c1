package unnamed;

import java.util.AbstractCollection;
import java.util.Collections;
import java.util.Iterator;

/**
 * Stands in for the persistent map's values view. MapData keeps no trie here, so there is nothing
 * to iterate.
 */
public final class ValuesView extends AbstractCollection {
    public final MapData map;
    public final byte kind;

    public ValuesView(MapData map, byte kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return map.count;
    }
}

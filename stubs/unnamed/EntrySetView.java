package unnamed;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

/**
 * Stands in for the persistent map's entries (kind 0) and keys (kind 1) views. MapData keeps no
 * trie here, so there is nothing to iterate.
 */
public final class EntrySetView extends AbstractSet {
    public final MapData map;
    public final byte kind;

    public EntrySetView(MapData map, byte kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        // This is empty even when size() counts entries, so iteration and contains() find none;
        // the persistent map's views walk its trie.
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return map.count;
    }
}

package unnamed;

import androidx.collection.MutableObjectIntMap;

/**
 * Stands in for the key-to-index map a lazy list builds for the items near the visible ones
 * (NearestRangeKeyIndexMap's map).
 */
public class IndexMap {
    public final MutableObjectIntMap<Object> map;

    public IndexMap(int capacity) {
        this.map = new MutableObjectIntMap<>(capacity);
    }

    public void set(int index, Object key) {
        map.set(key, index);
    }
}

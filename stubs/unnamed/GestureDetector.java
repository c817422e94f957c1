package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stands in for the androidx.collection MutableObjectIntMap a recompose scope keeps its tracked
 * instances in, and that ComponentAdapter's removeStale counts slots per key with: keys in insertion
 * order, values[findIndex(key)] their ints.
 */
public final class GestureDetector {
    private final ArrayList<Object> keys = new ArrayList<>();
    public int[] values = new int[0];

    public void clear() {
        keys.clear();
        values = new int[0];
    }

    /** The key's index into values, or -1 when it is absent. */
    public int findIndex(Object key) {
        return keys.indexOf(key);
    }

    /**
     * The value comes before the key, the reverse of the library's put(key, value).
     */
    public void put(int value, Object key) {
        int index = keys.indexOf(key);
        if (index < 0) {
            keys.add(key);
            values = Arrays.copyOf(values, keys.size());
            index = keys.size() - 1;
        }
        values[index] = value;
    }
}

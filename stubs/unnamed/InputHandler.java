package unnamed;

import java.util.HashMap;

/**
 * Stands in for the androidx.collection MutableScatterMap a recompose scope keeps its tracked derived
 * states in, and LazyValueCache its item slots in (get/put over a HashMap).
 */
public final class InputHandler {
    private final HashMap<Object, Object> entries = new HashMap<>();

    public Object get(Object key) {
        return entries.get(key);
    }

    public void put(Object key, Object value) {
        entries.put(key, value);
    }
}

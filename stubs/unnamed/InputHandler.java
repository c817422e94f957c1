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

    /** The entry tracked for a key, or null (StackPopInstruction checks its session is still tracked). */
    public Object lookup(Object key) {
        return entries.get(key);
    }

    /** Stops tracking a key. */
    public void release(Object key) {
        entries.remove(key);
    }
}

package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for Compose's PersistentCompositionLocalMap: the values of the composition locals. The
 * stand-in keeps one map per Composition; nodes only receive it through their setter.
 */
public final class CompositionLocalMap {
    public final Map<CompositionKey, Object> values = new HashMap<>();

    public Object get(CompositionKey key) {
        return values.containsKey(key) ? values.get(key) : key.defaultValue;
    }
}

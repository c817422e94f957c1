package unnamed;

/**
 * Stands in for Compose's Saver: save(scope, value) gives the value to keep (or null).
 */
public interface ValueSaver {
    Object save(Object scope, Object value);
}

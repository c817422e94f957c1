package unnamed;

/**
 * Stands in for Compose's persistent hash map (its copy of kotlinx.collections.immutable's
 * PersistentHashMap), the map ReadOnlyMapBase is the base of: only its size, as the base reads it.
 * The stand-in keeps no trie, so its views are empty.
 */
public abstract class MapData extends ReadOnlyMapBase {
    public int count;
}

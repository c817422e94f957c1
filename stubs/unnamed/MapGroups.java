package unnamed;

/**
 * Stands in for androidx.collection's ScatterMap EmptyGroup (internal there): the metadata group of
 * an empty map, all slots empty, then the end sentinel.
 */
public final class MapGroups {
    public static final long[] EMPTY_GROUP = {0x80808080808080FFL, -1L};

    private MapGroups() {
    }
}

package unnamed;

/**
 * Stands in for Compose's SlotTableGroup: one group of a slot table, with the table version it was
 * read at.
 */
public final class ObjectSetEntry {
    public final ObjectSet table;
    public final int group;
    public final int version;

    public ObjectSetEntry(ObjectSet table, int group, int version) {
        this.table = table;
        this.group = group;
        this.version = version;
    }
}

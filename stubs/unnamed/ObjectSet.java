package unnamed;

/**
 * Stands in for Compose's SlotTable as its group iterator (ObjectSetIterator) reads it: the groups
 * (five ints a group, the fourth its size), the version that any edit bumps, and whether a writer
 * is open. The stand-in composer keeps no slot table, so it stays empty.
 */
public final class ObjectSet {
    public int[] data = new int[0];
    public int version;
    public boolean writing;
}

package unnamed;

/**
 * Stands in for androidx.collection's scatter set storage as the trackers read it: values and the
 * metadata words (one byte per slot, below 0x80 = filled).
 */
public final class SlotTable {
    public Object[] values = new Object[0];
    public long[] control = new long[] {0x8080808080808080L, 0x8080808080808080L};
}

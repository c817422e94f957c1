package unnamed;

/**
 * Stands in for Room's RoomSQLiteQuery arguments: the SQL text and, per 1-based index, a kind
 * (1 long, 2 int, 3 string, 4 blob, 5 null) and the value in the matching array.
 */
public final class TypedArgs {
    public final String label;
    public final int[] kinds;
    public final long[] longs;
    public final int[] ints;
    public final String[] strings;
    public final byte[][] blobs;

    public TypedArgs(String label, int capacity) {
        this.label = label;
        this.kinds = new int[capacity + 1];
        this.longs = new long[capacity + 1];
        this.ints = new int[capacity + 1];
        this.strings = new String[capacity + 1];
        this.blobs = new byte[capacity + 1][];
    }
}

package unnamed;

/**
 * Stands in for androidx.collection's MutableLongList: a long array and how much of it is used.
 */
public final class LongList {
    public long[] data;
    public int size;

    public LongList(int initialCapacity) {
        this.data = new long[initialCapacity];
    }

    public LongList() {
        this(16);
    }
}

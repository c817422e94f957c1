package unnamed;

/**
 * Stands in for an entry of Compose's composition stack trace (ComposeStackTraceFrame): a source
 * location (line as size, the source information) and the slot-table group index it stands for.
 */
public final class Slot {
    public final int size;
    public final Object source;
    public final Integer index;

    public Slot(int size, Object source, Integer index) {
        this.size = size;
        this.source = source;
        this.index = index;
    }
}

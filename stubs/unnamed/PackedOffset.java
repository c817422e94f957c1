package unnamed;

/**
 * Stands in for Compose's Offset: x and y as float bits packed in one long (x high, y low).
 */
public final class PackedOffset {
    public static final PackedOffsetCompanion Companion = new PackedOffsetCompanion();

    public final long packed;

    public PackedOffset(long packed) {
        this.packed = packed;
    }
}

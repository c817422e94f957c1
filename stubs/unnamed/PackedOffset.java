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

    /** Offset.plus: x and y added. */
    public static long plus(long offset, long other) {
        float x = Float.intBitsToFloat((int) (offset >> 32)) + Float.intBitsToFloat((int) (other >> 32));
        float y = Float.intBitsToFloat((int) offset) + Float.intBitsToFloat((int) other);
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }
}

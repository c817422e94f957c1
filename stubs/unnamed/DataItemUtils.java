package unnamed;

/**
 * Stands in for Compose's packed-value helpers the first commit gathers under one name; here
 * IntSize.toSize (DispatchFunction3 kind 6).
 */
public final class DataItemUtils {
    private DataItemUtils() {
    }

    /** IntSize (width high, height low) to Size (the same as float bits). */
    public static long toSize(long intSize) {
        float width = (float) (int) (intSize >> 32);
        float height = (float) (int) intSize;
        return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
    }
}

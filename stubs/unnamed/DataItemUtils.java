package unnamed;

/**
 * Stands in for Compose's Velocity(x, y) packing: x's float bits high, y's low.
 */
public final class DataItemUtils {
    private DataItemUtils() {
    }

    public static long packVelocity(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}

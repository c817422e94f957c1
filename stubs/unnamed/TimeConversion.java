// Stands in for Compose's Offset.round: a packed Offset (float bits, x high, y low) to a packed IntOffset.
package unnamed;

public final class TimeConversion {
    private TimeConversion() {
    }

    public static long round(long offset) {
        int x = Math.round(Float.intBitsToFloat((int) (offset >> 32)));
        int y = Math.round(Float.intBitsToFloat((int) offset));
        return (long) x << 32 | y & 0xffffffffL;
    }
}

package unnamed;

/**
 * Stands in for Compose's Rect: a rectangle in pixels.
 */
public final class Bounds {
    public static final Bounds zero = new Bounds(0.0F, 0.0F, 0.0F, 0.0F);

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Bounds(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** The centre as Compose's Offset packs it: x's float bits high, y's low. */
    public long getCenter() {
        float x = (left + right) / 2.0F;
        float y = (top + bottom) / 2.0F;
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    /** Rect.translate: moved by a packed offset (x's float bits high, y's low). */
    public Bounds translate(long offset) {
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) offset);
        return new Bounds(left + x, top + y, right + x, bottom + y);
    }
}

package unnamed;

/**
 * Stands in for Compose's IntRect (integer pixel bounds).
 */
public final class PixelBounds {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public PixelBounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** IntRect.topLeft: the packed IntOffset (x high, y low). */
    public long topLeft() {
        return (long) left << 32 | top & 0xffffffffL;
    }
}

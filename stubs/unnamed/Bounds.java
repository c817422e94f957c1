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
}

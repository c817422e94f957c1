package unnamed;

/**
 * Stands in for Compose's window insets in pixels.
 */
public final class InsetValues {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    /** androidx.core Insets.NONE (WindowInsetsImpl's neutral insets). */
    public static final InsetValues NONE = new InsetValues(0, 0, 0, 0);

    public InsetValues(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}

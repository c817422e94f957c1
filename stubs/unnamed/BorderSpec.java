package unnamed;

/**
 * Stands in for Compose's BorderStroke (width and brush).
 */
public final class BorderSpec {
    public final float width;
    public final PaintBrush brush;

    public BorderSpec(float width, PaintBrush brush) {
        this.width = width;
        this.brush = brush;
    }
}

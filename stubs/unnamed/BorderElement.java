package unnamed;

/**
 * Stands in for Compose's border modifier element (width, brush and shape of a border).
 */
public final class BorderElement {
    public final float width;
    public final PaintBrush brush;
    public final ShapeSpec shape;

    public BorderElement(float width, PaintBrush brush, ShapeSpec shape) {
        this.width = width;
        this.brush = brush;
        this.shape = shape;
    }
}

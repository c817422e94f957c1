package unnamed;

/**
 * Stands in for a draw block filling a shape with a colour (kind 16, the text field container).
 */
public final class ShapeDrawAction implements DrawBlock {
    public final ShapeSpec shape;
    public final ColorSupplier color;
    public final byte kind;

    public ShapeDrawAction(ShapeSpec shape, ColorSupplier color, byte kind) {
        this.shape = shape;
        this.color = color;
        this.kind = kind;
    }
}

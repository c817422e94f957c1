package unnamed;

/**
 * Stands in for Compose's SolidColor brush.
 */
public final class SolidFill implements PaintBrush {
    public final long color;

    public SolidFill(long color) {
        this.color = color;
    }
}

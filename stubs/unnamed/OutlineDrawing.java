package unnamed;

/**
 * Stands in for Compose's DrawScope.drawOutline(outline, color) with its defaults. The stand-in
 * draws nothing.
 */
public final class OutlineDrawing {
    private OutlineDrawing() {
    }

    public static void draw(DrawingUtils scope, ShapeOutline outline, long color) {
    }
}

package unnamed;

/**
 * Stands in for Compose's ContentDrawScope: a DrawScope that can draw the node's own content first.
 * The stand-in draws nothing.
 */
public class CanvasScope extends DrawingUtils {
    public void drawContent() {
    }

    /** LayoutNodeDrawScope's CanvasDrawScope, which its size and layout direction come from. */
    public final OffscreenDrawScope canvas = new OffscreenDrawScope();

    public LayoutDirection getLayoutDirection() {
        return canvas.drawParams.layoutDirection;
    }
}

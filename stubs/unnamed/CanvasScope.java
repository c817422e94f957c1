package unnamed;

/**
 * Stands in for Compose's ContentDrawScope: a DrawScope that can draw the node's own content first.
 * The stand-in draws nothing.
 */
public class CanvasScope extends DrawingUtils {
    public void drawContent() {
    }
}

package unnamed;

/**
 * Stands in for Compose's ContentDrawScope: a DrawScope that can draw the node's own content first.
 * The stand-in draws nothing.
 */
public class CanvasScope extends DrawingUtils implements DensityProvider {
    public void drawContent() {
    }

    /** LayoutNodeDrawScope's CanvasDrawScope, which its size and layout direction come from. */
    public final OffscreenDrawScope canvas = new OffscreenDrawScope();

    public LayoutDirection getLayoutDirection() {
        return canvas.drawParams.layoutDirection;
    }

    /** DrawScope is a Density; the stand-in's density is 1, as toPx has it. */
    @Override
    public float density() {
        return 1.0F;
    }
}

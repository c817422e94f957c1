package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Stands in for the blocks Compose's modifier nodes run under observeReads, by kind: 3 is
 * BackgroundNode's (BorderedDrawNode's) outline block, which asks the node's shape for its outline at
 * the draw scope's size and layout direction and leaves it in the node's pendingLayer.
 */
public final class NodeTask implements Function0<Unit> {
    private final BorderedDrawNode node;
    private final CanvasScope drawScope;
    private final byte kind;

    public NodeTask(BorderedDrawNode node, CanvasScope drawScope, byte kind) {
        this.node = node;
        this.drawScope = drawScope;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (kind == 3) {
            node.pendingLayer = node.shape.createOutline(drawScope.canvas.size(), drawScope.getLayoutDirection(), drawScope);
        }
        return Unit.INSTANCE;
    }
}

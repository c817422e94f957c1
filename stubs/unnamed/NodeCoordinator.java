package unnamed;

/**
 * Stands in for Compose's NodeCoordinator: places a modifier node within its layout node.
 */
public final class NodeCoordinator {
    public final PlacedLayoutNode layoutNode;

    public NodeCoordinator(PlacedLayoutNode layoutNode) {
        this.layoutNode = layoutNode;
    }
}

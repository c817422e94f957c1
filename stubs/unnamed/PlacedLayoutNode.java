package unnamed;

/**
 * Stands in for Compose's LayoutNode as a modifier node's coordinator sees it: whether it is
 * attached and placed, its view configuration, its modifier nodes (info) and its parent.
 */
public final class PlacedLayoutNode {
    public final ViewConfig viewConfiguration = new ViewConfig();
    public final NodeChain info = new NodeChain();
    private final boolean attached;
    // The order the node was placed in among its parent's children (UiNode sets it as it records).
    public int placeOrder;

    public PlacedLayoutNode(boolean attached) {
        this.attached = attached;
    }

    public boolean isAttached() {
        return attached;
    }

    public boolean isPlaced() {
        return attached;
    }

    public int getPlaceOrder() {
        return placeOrder;
    }

    /** The layout node above this one; the stand-in builds no layout tree. */
    public PlacedLayoutNode parent() {
        return null;
    }
}

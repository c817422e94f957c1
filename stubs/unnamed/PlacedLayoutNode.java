package unnamed;

/**
 * Stands in for Compose's LayoutNode as a modifier node's coordinator sees it: whether it is
 * attached and placed, its view configuration, its modifier nodes (info) and its parent. Also as
 * ResourceHolder.kt (TreeNode) applies and reuses it: its owner, children, reuse and semantics state.
 */
public final class PlacedLayoutNode {
    public final ViewConfig viewConfiguration = new ViewConfig();
    public final NodeChain info = new NodeChain();
    private final boolean attached;
    /** The node's Density; the stand-in lays nothing out. */
    public Density density;
    // The order the node was placed in among its parent's children (UiNode sets it as it records).
    public int placeOrder;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;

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

    /** The owner (the Compose view) it is attached to; none here. */
    public OwnerView owner;
    public final java.util.ArrayList<PlacedLayoutNode> children = new java.util.ArrayList<>();
    /** What a reused node resets (LayoutNode's subcomposition state); none here. */
    public ReuseHolder reuseHolder;
    public boolean calculatingSemantics;
    public boolean deactivated;
    public int semanticsId;
    public PlacedLayoutNode lookaheadRoot;

    public static final class ReuseHolder {
        public void reset(boolean deactivate) {
        }
    }

    public NodeChain getNodes() {
        return info;
    }

    public void insertAt(int index, PlacedLayoutNode child) {
        children.add(index, child);
    }

    public void removeAt(int index, int count) {
        for (int i = index + count - 1; i >= index; i--) {
            children.remove(i);
        }
    }

    public void move(int from, int to, int count) {
        if (from == to) {
            return;
        }
        for (int i = 0; i < count; i++) {
            int fromIndex = from > to ? from + i : from;
            int toIndex = from > to ? to + i : to + count - 2;
            children.add(toIndex, children.remove(fromIndex));
        }
    }

    public void removeAll() {
        children.clear();
    }

    /** The merged semantics of its modifier nodes; the stand-in records none here. */
    public SemanticsConfiguration semanticsConfig() {
        return null;
    }

    public void invalidateSemantics() {
    }

    /** LayoutNode's invalidateMeasurements: nothing is measured here. */
    public static void invalidateMeasurements(PlacedLayoutNode node) {
    }
}

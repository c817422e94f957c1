package unnamed;

/**
 * Stands in for Compose's NodeChain: a layout node's modifier nodes from head to tail, and its outer
 * coordinator (measureScope, what the layout node's intrinsics measure in). The stand-in builds no
 * chains, so both ends stay a bare node with no kinds.
 */
public final class NodeChain {
    public final ModifierNode head = new ModifierNode();
    public final ModifierNode tail = head;
    public final NodeWrapper measureScope;

    public NodeChain(LayoutNode2 layoutNode) {
        this.measureScope = new NodeWrapper(layoutNode);
    }

    /** Points each node at its coordinator; the stand-in has no coordinators. */
    public void syncCoordinators() {
    }

    /** Whether any node of the chain is of the given kind (a NodeKind mask). */
    public boolean hasKind(int kind) {
        return (head.aggregateChildKindSet & kind) != 0;
    }
}

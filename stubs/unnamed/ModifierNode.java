package unnamed;

/**
 * Stands in for Compose's Modifier.Node: one node of a layout node's modifier chain. The stand-in
 * builds no chains (its modifiers are plain values), so no node is ever attached.
 */
public class ModifierNode {
    /** The node itself; delegates point at their delegating node. */
    public ModifierNode node = this;
    public ModifierNode parent;
    public ModifierNode child;
    public int kindSet;
    public int aggregateChildKindSet;
    public boolean isAttached;
    public NodeWrapper coordinator;
    /** The modifiers a traversal collects from this node. */
    public Modifier modifiers;

    /** isAttached under Compose's property name (ResourceHolder.kt reads `attached`). */
    public boolean getAttached() {
        return isAttached;
    }

    /** The reuse steps ResourceHolder.kt runs over a reused layout node's chain; no state to reset here. */
    public void resetBeforeReuse() {
    }

    /** Modifier.Node.onAttach / onDetach: the stand-in attaches no node, so neither is called. */
    public void onAttach() {
    }

    public void onDetach() {
    }

    /** Modifier.Node.shouldAutoInvalidate: whether an update of its element invalidates the node. */
    public boolean shouldAutoInvalidate() {
        return true;
    }

    public void reset() {
    }

    public void reattach() {
    }

    public void refreshCoordinator() {
    }
}

package unnamed;

/**
 * Stands in for Compose's NodeChain: a layout node's modifier nodes from head to tail. The stand-in
 * builds no chains, so both ends stay a bare node with no kinds.
 */
public final class NodeChain {
    public final ModifierNode head = new ModifierNode();
    public final ModifierNode tail = head;
}

package unnamed;

/**
 * Stands in for Compose's DelegatingNode (DelegatingModifierNode, the first commit's other name): a modifier node that hands parts of its work to delegate
 * nodes. The stand-in attaches no chain, so delegate only hands the node back.
 */
public class ModifierNodeBase extends DelegatingModifierNode {
    /**
     * A second call replaces the first delegate here; Compose's DelegatingNode keeps every
     * delegate it is given.
     */
    public <T extends ModifierNode> T delegate(T delegate) {
        delegate.node = this;
        this.delegate = delegate;
        return delegate;
    }
}

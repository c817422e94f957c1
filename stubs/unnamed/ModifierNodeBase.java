package unnamed;

/**
 * Stands in for Compose's DelegatingNode: a modifier node that hands parts of its work to delegate
 * nodes. The stand-in attaches no chain, so delegate only hands the node back.
 */
public class ModifierNodeBase extends ModifierNode {
    public <T extends ModifierNode> T delegate(T delegate) {
        delegate.node = this;
        return delegate;
    }
}

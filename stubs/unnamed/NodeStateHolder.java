// Stands in for the tail Modifier.Node an InnerNodeCoordinator (MeasuringLayoutNode) holds: its flags and
// the coordinator that owns it.
package unnamed;

public final class NodeStateHolder extends ModifierNode {
    public int flags;
    public NodeWrapper owner;
}

package unnamed;

/**
 * Stands in for Compose's CrossStatus, the values of SelectionLayout.crossStatus (the LayoutNode
 * interface's getState, a NodeState): whether the selection's start lies after its end.
 */
public final class CrossStatus {
    public static final NodeState CROSSED = new NodeState();
    public static final NodeState NOT_CROSSED = new NodeState();
    public static final NodeState COLLAPSED = new NodeState();

    private CrossStatus() {
    }
}

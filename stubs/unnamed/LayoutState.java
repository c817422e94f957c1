// Stands in for Compose's LayoutNode.LayoutState: what the node's layout is doing now.
package unnamed;

public enum LayoutState {
    Measuring, LookaheadMeasuring, LayingOut, LookaheadLayingOut, Idle
}

package unnamed;

/**
 * Stands in for Compose's InsetsConsumingModifierNode: a modifier node that works out the window
 * insets (IntrinsicMeasurer2) left for its content from those it is given, and the insets it read
 * from its local with their mutable copy (as DispatchThunk kind 14 updates them). The stand-in builds
 * no node chains, so nothing calls modify.
 */
public abstract class InsetsConsumingModifierNode extends ModifierNode {
    public InsetValues insets;
    public MutableInsets insetsCopy;

    public abstract IntrinsicMeasurer2 modify(IntrinsicMeasurer2 insets);
}

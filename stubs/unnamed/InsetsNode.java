package unnamed;

/**
 * Stands in for Compose's insets-consuming modifier node as DispatchThunk kind 14 updates it.
 */
public class InsetsNode {
    public InsetValues insets;
    public MutableInsets insetsCopy;
}

package unnamed;

/**
 * Stands in for a Compose modifier node base as DispatchThunk kind 28 reads it: attached or not.
 */
public class LayoutNodeBase {
    public boolean attached;
}

package unnamed;

/**
 * Stands in for a Compose modifier node that can be detached (its parent link).
 */
public class DetachableNode {
    public Object parentRef;
}

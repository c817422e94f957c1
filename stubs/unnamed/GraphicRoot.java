package unnamed;

/**
 * Stands in for Compose's VectorGroup, the root group of an image vector (GraphicSpec.fontWeight).
 * Nothing draws it.
 */
public class GraphicRoot extends VectorNode {
}

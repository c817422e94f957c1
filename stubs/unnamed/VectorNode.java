package unnamed;

/**
 * Stands in for Compose's VectorNode, the base of an image vector's groups and paths (GlyphStyle is
 * its path). Nothing draws them.
 */
public abstract class VectorNode {
}

package unnamed;

/**
 * Stands in for Compose's SemanticsModifierNode; the stand-in collects no semantics from nodes, so
 * no member is called.
 */
public interface SemanticsModifierNode {
}

package unnamed;

/**
 * Stands in for Compose's SemanticsModifierNode; the stand-in collects no semantics from nodes, so
 * no member is called.
 */
public interface SemanticsModifierNode {

    /** applySemantics: what the node sets on its semantics; the stand-in collects none, so nothing calls it. */
    default void applySemantics(SemanticsConfiguration config) {
    }
}

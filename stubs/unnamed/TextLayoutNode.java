package unnamed;

/**
 * Stands in for Compose's text layout modifier node (a Modifier.Node, ModifierNode).
 */
public class TextLayoutNode extends ModifierNode {
}

package unnamed;

/**
 * Stands in for Compose's text layout modifier node.
 */
public class TextLayoutNode extends LayoutNodeBase {
}

// Stands in for Compose Material3's ThumbNode, the switch thumb's modifier node: its inputs and the
// size/offset animations it makes once it has measured (the stand-in never measures).
package unnamed;

public class ThumbNode extends ModifierNode {
    public SourceKind interactionSource;
    public boolean checked;
    public AnimSpec animationSpec;
    public float pendingOffset;
    public float pendingSize;
    public AnimatedValue sizeAnimation;
    public AnimatedValue offsetAnimation;
}

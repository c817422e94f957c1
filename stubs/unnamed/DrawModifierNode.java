package unnamed;

/**
 * Stands in for Compose's DrawModifierNode: a node that draws, given the content draw scope.
 */
public interface DrawModifierNode {
    void draw(CanvasScope scope);
}

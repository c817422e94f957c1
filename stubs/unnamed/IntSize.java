package unnamed;

/**
 * Stands in for Compose's Placeable, the first commit's name for a measured child: its measured
 * width and height (also the item ContinuationDispatcher 23 places); a node coordinator
 * (NodeWrapper) is a Placeable too.
 */
public class IntSize {
    public int width;
    public int height;

    public IntSize() {
    }

    public IntSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

package unnamed;

/**
 * Stands in for Compose's Placeable, the first commit's name for a measured child: its measured
 * width and height. PlacedItem (s2-multitask) is the same concept, so IntSize is one; a node
 * coordinator (NodeWrapper) is a Placeable too.
 */
public class IntSize extends PlacedItem {
    public int width;
    public int height;

    public IntSize() {
    }

    public IntSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

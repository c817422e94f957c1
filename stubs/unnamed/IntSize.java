package unnamed;

/**
 * Stands in for Compose's Placeable, the first commit's name for a measured child: its measured
 * width and height. PlacedItem (s2-multitask) is the same concept, so IntSize is one.
 */
public class IntSize extends PlacedItem {
    public final int width;
    public final int height;

    public IntSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

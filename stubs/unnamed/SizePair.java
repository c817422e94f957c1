package unnamed;

/**
 * Stands in for Compose's IntSize (width and height in pixels).
 */
public final class SizePair {
    public final int width;
    public final int height;

    public SizePair(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

package unnamed;

/**
 * Stands in for Compose Material3's FabPlacement as ScaffoldMeasurePolicy fills it: the fab's left
 * edge and height (set after construction) and its width.
 */
public final class SlotPlacement {
    public final int width;
    public int left;
    public int height;

    public SlotPlacement(int width) {
        this.width = width;
    }
}

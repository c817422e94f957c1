// Stands in for Compose's Paint as MeasuringLayoutNode's debug paint sets it up: colour, stroke width and
// style. Nothing is drawn here, so it only keeps them.
package unnamed;

public final class StyleBuilder {
    public long color;
    public float scale;
    public int count;

    /** Compose's Paint() factory. */
    public static StyleBuilder create() {
        return new StyleBuilder();
    }

    public void setColor(long color) {
        this.color = color;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setCount(int count) {
        this.count = count;
    }
}

package unnamed;

/**
 * Stands in for Compose's PaddingValues (start, top, end, bottom), under the first commit's name:
 * what a Scaffold hands to its content, and a text field's content padding.
 */
public final class ScaffoldLayout {
    public static final ScaffoldLayout ZERO = new ScaffoldLayout(0.0F, 0.0F, 0.0F, 0.0F);

    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    /**
     * Accepts negative values, while Compose's PaddingValues rejects any negative padding.
     */
    public ScaffoldLayout(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}

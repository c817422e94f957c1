package unnamed;

/**
 * Stands in for Compose's PaddingValues, which a Scaffold hands to its content.
 */
public final class ContentPadding {
    public static final ContentPadding ZERO = new ContentPadding(0.0F, 0.0F, 0.0F, 0.0F);

    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public ContentPadding(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}

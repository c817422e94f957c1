package unnamed;

/**
 * Stands in for Compose's TextSelectionColors (handle and background colours of selected text).
 */
public final class ContentShape {
    public final long handleColor;
    public final long backgroundColor;

    public ContentShape(long handleColor, long backgroundColor) {
        this.handleColor = handleColor;
        this.backgroundColor = backgroundColor;
    }
}

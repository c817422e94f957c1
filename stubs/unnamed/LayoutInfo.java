package unnamed;

/**
 * Stands in for a text layout result holder; EMPTY for a detached node.
 */
public final class LayoutInfo {
    public static final LayoutInfo Companion = new LayoutInfo();
    public static final LayoutInfo EMPTY = new LayoutInfo();
}

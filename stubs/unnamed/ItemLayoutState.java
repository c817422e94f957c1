package unnamed;

/**
 * Stands in for the Material3 layout state ScaffoldPlacement places by: the spacing between the
 * side children and the content, the alignment, the padding and whether content is centred
 * vertically. childY is the vertical position of a text child.
 */
public final class ItemLayoutState {
    public float spacing;
    public DefaultValue alignment;
    public ContentPadding padding = ContentPadding.ZERO;
    public boolean centerVertically;

    /** Centred in the available height when centerVertically, else at the top padding; 0 for no child. */
    public static int childY(int mode, ItemLayoutState state, int availableHeight, int topPadding, IntSize content, IntSize child) {
        if (child == null) {
            return 0;
        }
        return state.centerVertically ? Math.round((availableHeight - child.height) / 2.0f) : topPadding;
    }
}

package unnamed;

/**
 * Stands in for Compose's SelectableInfo as CursorOffsetCalculator reads it: a selectable's text
 * layout, and the selection anchor at an offset of it.
 */
public final class SelectableLayoutInfo {
    public final TextLayoutResult textLayoutResult;
    public final long selectableId;

    public SelectableLayoutInfo(TextLayoutResult textLayoutResult, long selectableId) {
        this.textLayoutResult = textLayoutResult;
        this.selectableId = selectableId;
    }

    /** anchorForOffset: the anchor at offset, with the text's direction there. */
    public AnchorInfo anchorFor(int offset) {
        return new AnchorInfo(TextLayoutOps.directionAt(textLayoutResult, offset), offset, selectableId);
    }
}

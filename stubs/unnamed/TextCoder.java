package unnamed;

/**
 * Stands in for the text node's layout step; no text is measured here, so it gives LayoutInfo.EMPTY.
 */
public final class TextCoder {
    private TextCoder() {
    }

    public static LayoutInfo computeLayout(LayoutNodeBase node) {
        return LayoutInfo.EMPTY;
    }
}

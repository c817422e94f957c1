package unnamed;

/**
 * Stands in for StaticTextSelectionParams.copy(layoutCoordinates, textLayoutResult) with its defaults
 * mask (bit 2: the text layout result kept). The stand-in keeps only the coordinates of the params.
 */
public final class SelectionUtils {
    private SelectionUtils() {
    }

    public static NodeWrapper updateCoordinates(NodeWrapper params, NodeWrapper coordinates, Object textLayoutResult, int defaults) {
        return coordinates;
    }
}

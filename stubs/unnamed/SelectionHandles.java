package unnamed;

/**
 * Stands in for Compose's isSelectionHandleInVisibleBound (TextFieldSelectionManager.kt). The
 * stand-in toolkit places no text, so no handle lies in the visible bounds.
 */
public final class SelectionHandles {
    private SelectionHandles() {
    }

    public static boolean isInVisibleBounds(SelectionManager manager, boolean isStartHandle) {
        return false;
    }
}

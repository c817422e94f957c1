package unnamed;

/**
 * Stands in for two Compose position types the first commit names alike: the scrollable state the
 * scroll modifiers take (ScrollableState implements this), and the item position a paging scroll
 * host shifts by whole items (DispatchFunction3 kind 19). The stand-in shifts nothing.
 */
public interface ScrollPosition {
    /** The position moved by delta items, or null when it cannot move so far. */
    default ScrollPosition shiftedBy(int delta, boolean clamp) {
        return null;
    }
}

/*
 * Holds a RequesterNode made with the host, and a static helper that returns the bounds from the
 * provider.
 */
package unnamed;

/**
 * Stands in for Compose's BringIntoViewResponderNode: the scrolling parent that a child asks to be
 * brought into view, with the node that keeps the pending requests.
 */
public final class BringIntoViewHost {
    public final RequesterNode requesterNode = new RequesterNode();

    /**
     * The child's bounds the request asks for, or null when it has none. The stand-in layout places
     * no coordinates, so they are the bounds as the provider gives them.
     */
    public static Bounds computeProposedScroll(BringIntoViewHost host, NodeWrapper child, BoundsProvider provider) {
        // The result is whatever provider.bounds returns, cast to Bounds; a value of any other
        // type throws ClassCastException.
        return (Bounds) provider.bounds.invoke();
    }
}

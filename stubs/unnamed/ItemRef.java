package unnamed;

/**
 * Stands in for the item ContinuationDispatcher 5 looks for in a traversal.
 */
public final class ItemRef {
}

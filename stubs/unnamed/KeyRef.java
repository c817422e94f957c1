package unnamed;

/**
 * Stands in for the key ContinuationDispatcher 6 looks for in a traversal.
 */
public final class KeyRef {
}

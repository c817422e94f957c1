package unnamed;

/**
 * Stands in for the brush ContinuationDispatcher 2 and 3 paint a path with.
 */
public final class PaintHolder {
}

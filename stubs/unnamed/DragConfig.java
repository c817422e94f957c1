package unnamed;

/**
 * Stands in for the drag defaults ContinuationDispatcher 14 reads and does not use.
 */
public final class DragConfig {
}

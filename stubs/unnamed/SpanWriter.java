package unnamed;

/**
 * Stands in for the span sink a paragraph's styles are written to (ContinuationDispatcher 25).
 */
public final class SpanWriter {
}

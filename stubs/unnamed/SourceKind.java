package unnamed;

/**
 * Stands in for Compose's MutableInteractionSource; the callers make and hand it on, and
 * ContinuationDispatcher 0 and 15 emit interactions to it, which no one collects.
 */
public final class SourceKind {
    /** tryEmit: the stand-in keeps no interactions. */
    public void notify(Object interaction) {
    }
}

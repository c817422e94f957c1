package unnamed;

/**
 * Stands in for Compose's MutableInteractionSource; the callers only make and hand it on.
 */
public final class SourceKind {
}

package unnamed;

/**
 * Stands in for the companion object of Compose's RecomposeScopeImpl (TextFieldSession); callers
 * only hold it.
 */
public final class TextFieldSessionCompanion {
}

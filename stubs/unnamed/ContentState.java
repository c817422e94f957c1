package unnamed;

/**
 * Stands in for Compose's PopupProperties as the popup calls (ContentLambda, CompositionLambda) pass
 * them; the stand-in popup reads none of them.
 */
public interface ContentState {
}

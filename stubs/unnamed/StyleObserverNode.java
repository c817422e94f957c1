package unnamed;

/**
 * Stands in for the observer side of a Compose modifier node (ObserverModifierNode and
 * CompositionLocalConsumerModifierNode) as StyledTextNode overrides it: told when the reads it
 * observed changed (onRemeasure) and when a composition local it reads changed (onLocalChanged).
 * The stand-in observes nothing, so neither is called.
 */
public interface StyleObserverNode {
    default void onRemeasure() {
    }

    default void onLocalChanged() {
    }
}

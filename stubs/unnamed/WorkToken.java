package unnamed;

/**
 * Stands in for the interaction ContinuationDispatcher 0 emits to an interaction source (a press
 * ending, as Compose's PressInteraction.Release).
 */
public final class WorkToken {
}

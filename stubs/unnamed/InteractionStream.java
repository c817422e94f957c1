package unnamed;

/**
 * Stands in for Compose's MutableInteractionSource.
 */
public final class InteractionStream {
}

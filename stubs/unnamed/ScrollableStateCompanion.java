package unnamed;

/**
 * Stands in for the companion of Compose's ScrollState (ScrollableState.Companion); its Saver is
 * ScrollableState.defaultSpec.
 */
public final class ScrollableStateCompanion {
}

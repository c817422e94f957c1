package unnamed;

/**
 * Stands in for Compose's MovableContentState, the state a movable content group left behind; no
 * member is called.
 */
public final class MovableState {
}

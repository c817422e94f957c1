package unnamed;

/**
 * Stands in for Compose's MovableContentStateReference, what a movable content group is moved by;
 * no member is called.
 */
public final class MovableReference {
}

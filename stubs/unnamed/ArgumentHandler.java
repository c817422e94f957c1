package unnamed;

/**
 * Stands in for Room's tracking LiveData whose invalidation TaggedHolder kind 1 posts to the main
 * thread (as a DelayedRunnable of kind 12); no member is called.
 */
public interface ArgumentHandler {
}

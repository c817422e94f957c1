// Stands in for Compose's VectorizedAnimationSpec as FixedWindowTimeline (VectorizedInfiniteRepeatableSpec)
// implements it: whether it never ends, its duration, and its value and velocity at a play time, over
// animation vectors (ComponentSet) for the start value, the target and the start velocity.
package unnamed;

public interface TimelineSpec {
    boolean isInfinite();

    long durationNanos(ComponentSet initialValue, ComponentSet targetValue, ComponentSet initialVelocity);

    ComponentSet valueAt(long playTimeNanos, ComponentSet initialValue, ComponentSet targetValue, ComponentSet initialVelocity);

    ComponentSet velocityAt(long playTimeNanos, ComponentSet initialValue, ComponentSet targetValue, ComponentSet initialVelocity);
}

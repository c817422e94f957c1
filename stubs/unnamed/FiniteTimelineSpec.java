// Stands in for Compose's VectorizedDurationBasedAnimationSpec: a TimelineSpec with a fixed duration and delay.
package unnamed;

public interface FiniteTimelineSpec extends TimelineSpec {
    int durationMillis();

    int delayMillis();
}

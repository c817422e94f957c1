/*
 * Runs a fixed linear animation. packComponents reports its 300 ms duration, extractComponentA
 * gives the value at a play time, and extractComponentB gives the velocity. The value and the
 * velocity depend only on the start, the target and the play time, so every animation takes the
 * same time whatever the distance or the initial velocity.
 */
package unnamed;

/**
 * Stands in for Compose's FloatSpringSpec(dampingRatio, stiffness, visibilityThreshold) with no
 * spring physics: the value moves linearly to the target over a fixed 300 ms, velocity constant.
 */
public final class FlingDecay implements DimensionConverter {
    private static final long DURATION_NANOS = 300_000_000L;

    public final float dampingRatio;
    public final float stiffness;
    public final float visibilityThreshold;

    public FlingDecay(float dampingRatio, float stiffness, float visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }

    @Override
    public long packComponents(float initial, float target, float initialVelocity) {
        return DURATION_NANOS;
    }

    @Override
    public float extractComponentA(long playTimeNanos, float initial, float target, float initialVelocity) {
        // The fraction is clamped to 0..1, so a negative play time gives the start and any time
        // past 300 ms gives the target. For example, 150 ms from 0 to 10 gives 0 + 10 * 0.5 = 5.
        float fraction = Math.min(1f, Math.max(0f, playTimeNanos / (float) DURATION_NANOS));
        return initial + (target - initial) * fraction;
    }

    @Override
    public float extractComponentB(long playTimeNanos, float initial, float target, float initialVelocity) {
        // The velocity is in units per second: the whole distance over 0.3 s. For example, 0 to 10
        // gives about 33.3. Once the play time reaches the duration the velocity is 0, so a
        // finished animation reports rest.
        return playTimeNanos >= DURATION_NANOS ? 0f : (target - initial) / (DURATION_NANOS / 1e9f);
    }
}

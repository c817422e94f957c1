/*
 * Turns a finite animation spec into one that repeats forever. Play time is wrapped into a period
 * of delay plus duration, converted from milliseconds to nanoseconds, and value and velocity
 * queries go to the delegate at the wrapped time. After the first period, the delegate is given
 * its own end-of-period velocity as the starting velocity. The total duration is reported as
 * Long.MAX_VALUE.
 */
package unnamed;

public final class FixedWindowTimeline implements TimelineSpec {
    public final FiniteTimelineSpec delegate;
    public final long offset = 0;
    public final long period;

    public FixedWindowTimeline(FiniteTimelineSpec delegate) {
        this.delegate = delegate;
        int delay = delegate.delayMillis();
        // For example, a delay of 100 ms and a duration of 300 ms give period = 400 * 1,000,000 =
        // 400,000,000 ns. Delay plus duration must be positive, or wrapTime divides by zero.
        this.period = (delegate.durationMillis() + delay) * 1000000L;
    }

    public final long wrapTime(long j) {
        long j2 = j + this.offset;
        // Non-positive times clamp to 0; any other time becomes its remainder within the period.
        // For example, 900,000,000 ns with a 400,000,000 ns period gives 900 - 2*400 = 100,000,000
        // ns.
        if (j2 <= 0) {
            return 0L;
        }
        long j3 = this.period;
        return j2 - ((j2 / j3) * j3);
    }

    @Override
    public final boolean isInfinite() {
        // Reports infinite, consistent with durationNanos returning Long.MAX_VALUE.
        return true;
    }

    @Override
    public final long durationNanos(ComponentSet initialValue, ComponentSet targetValue, ComponentSet initialVelocity) {
        return Long.MAX_VALUE;
    }

    /**
     * Past the first period, each repetition starts with the delegate's velocity at the end of one
     * period.
     */
    public final ComponentSet repetitionStartVelocity(long playTimeNanos, ComponentSet initialValue, ComponentSet initialVelocity, ComponentSet targetValue) {
        // The comparison is strict, so at exactly one period the caller's initial velocity still
        // applies.
        if (playTimeNanos + this.offset > this.period) {
            return this.delegate.velocityAt(this.period - this.offset, initialValue, targetValue, initialVelocity);
        }
        return initialVelocity;
    }

    @Override
    public final ComponentSet valueAt(long playTimeNanos, ComponentSet initialValue, ComponentSet targetValue, ComponentSet initialVelocity) {
        long wrapTime = wrapTime(playTimeNanos);
        return this.delegate.valueAt(wrapTime, initialValue, targetValue, repetitionStartVelocity(playTimeNanos, initialValue, initialVelocity, targetValue));
    }

    @Override
    public final ComponentSet velocityAt(long playTimeNanos, ComponentSet initialValue, ComponentSet targetValue, ComponentSet initialVelocity) {
        long wrapTime = wrapTime(playTimeNanos);
        return this.delegate.velocityAt(wrapTime, initialValue, targetValue, repetitionStartVelocity(playTimeNanos, initialValue, initialVelocity, targetValue));
    }
}

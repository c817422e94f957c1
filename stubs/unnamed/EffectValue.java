package unnamed;

import kotlin.ranges.ClosedFloatingPointRange;

/**
 * Stands in for Compose's ProgressBarRangeInfo: a progress indicator's current value within its
 * range, and its number of steps (0: continuous).
 */
public final class EffectValue {
    public final float current;
    public final int steps;
    public final ClosedFloatingPointRange range;

    public EffectValue(float current, int steps, ClosedFloatingPointRange range) {
        this.current = current;
        this.steps = steps;
        this.range = range;
    }
}

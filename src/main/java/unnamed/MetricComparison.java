/*
 * Zero-argument function that returns a Boolean about a MeasureState's offset, with mode selecting
 * which comparison is made.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class MetricComparison implements Function0 {

    public final byte mode;

    public final MeasureState metrics;

    public MetricComparison(MeasureState metrics, byte mode) {
        this.mode = mode;
        this.metrics = metrics;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        boolean result = false;
        MeasureState metrics = this.metrics;
        switch (mode) {
            // Mode 0 is true while offset is below maxOffset (offset 10 with maxOffset 40 gives
            // true); every other mode is true while offset is above zero.
            case 0:
                if (metrics.offset.getValue() < metrics.maxOffset.getValue()) {
                    result = true;
                }
                break;
            default:
                if (metrics.offset.getValue() > 0.0F) {
                    result = true;
                }
                break;
        }

        return result;
    }
}

package unnamed;

import kotlin.math.MathKt;

/**
 * Stands in for kotlin.math's roundToInt as the magnifier calls it.
 */
public final class Rounding {
    private Rounding() {
    }

    public static int round(float value) {
        return MathKt.roundToInt(value);
    }
}

package unnamed;

/**
 * Stands in for Compose's TextUnit packing (androidx.compose.ui.unit.TextUnitKt.pack): the unit
 * type in the high bits, the float value's bits in the low 32.
 */
public final class LongByteWriter {
    private LongByteWriter() {
    }

    public static long packFloat(float value, long unitType) {
        return unitType | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }
}

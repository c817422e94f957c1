package unnamed;

/**
 * Stands in for Compose's TextUnit accessors (androidx.compose.ui.unit.TextUnit.type/value): a
 * TextUnit packs its unit type in bits 32-39 and its float value in the low 32 bits.
 */
public final class TextUnitKt {
    private TextUnitKt() {
    }

    public static long unitType(long packed) {
        return packed & 0xFF00000000L;
    }

    public static float unitValue(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }
}

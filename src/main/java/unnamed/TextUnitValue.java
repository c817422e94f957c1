/*
 * Wrapper around a packed long that identifies a text unit. The static helpers compare raw packed
 * values directly, while equals, hashCode and toString on an instance all go through packedValue.
 */
package unnamed;

public final class TextUnitValue {

    public static final TextUnitCompanion Companion = new TextUnitCompanion();
    public final long packedValue;

    public TextUnitValue(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final boolean equalsImpl0(long j, long j2) {
        return j == j2;
    }

    public static final boolean packedEquals(long j, long j2) {
        return equalsImpl0(j, j2);
    }

    /**
     * Only three packed values have names: 0 maps to Unspecified, 1L<<32 to Sp and 2L<<32 to Em.
     * Every other value prints as Invalid.
     */
    public static String toDebugString(long packedValue) {
        if (equalsImpl0(packedValue, 0L)) {
            return "Unspecified";
        }
        if (equalsImpl0(packedValue, 4294967296L)) {
            return "Sp";
        }
        if (equalsImpl0(packedValue, 8589934592L)) {
            return "Em";
        }
        return "Invalid";
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality depends on packedValue alone, which matches hashCode, so equal instances hash
        // alike.
        if (!(obj instanceof TextUnitValue) || this.packedValue != ((TextUnitValue) obj).packedValue) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return toDebugString(this.packedValue);
    }
}

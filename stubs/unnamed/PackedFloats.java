package unnamed;

/**
 * Stands in for Compose's packed float pairs (DpSize/Size/Offset): the first float in the high 32
 * bits, the second in the low 32.
 */
public final class PackedFloats {
    private PackedFloats() {
    }

    public static float getFirst(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float getSecond(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }
}

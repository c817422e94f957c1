package unnamed;

/**
 * Stands in for TouchBoundsExpansion.Companion: packs start, top, end and bottom (15 bits each).
 */
public final class TouchExpansionCompanion {
    public static long pack(int start, int top, int end, int bottom) {
        return (start & 0x7FFFL) | ((top & 0x7FFFL) << 15) | ((end & 0x7FFFL) << 30) | ((bottom & 0x7FFFL) << 45);
    }
}

package unnamed;

/**
 * Stands in for Compose's IntSize equality on packed sizes, and Compose's Size boxed (width float
 * bits high, height low) as DispatchThunk kind 20 reads it: the packed value, empty when either side
 * is 0 or less. ZERO, pack and format are Compose's InlineDensity (density and font scale packed
 * the same way), as ParagraphLayoutCache names it.
 */
public final class PackedSize {
    public long packed;

    private PackedSize() {
    }

    public static boolean isEqual(long size, long other) {
        return size == other;
    }

    public static boolean isEmpty(long packed) {
        // NaN sides compare false, so an unspecified size counts as not empty here, where Compose
        // throws on it.
        return Float.intBitsToFloat((int) (packed >> 32)) <= 0f || Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL)) <= 0f;
    }

    /** Compose's InlineDensity.Unspecified, as ParagraphLayoutCache names it: density and font scale NaN. */
    public static final long ZERO = pack(Float.NaN, Float.NaN);

    /** InlineDensity(density, fontScale): density in the high 32 bits, font scale in the low 32. */
    public static long pack(float density, float fontScale) {
        return Preconditions.packFloats(density, fontScale);
    }

    /** InlineDensity.toString. */
    public static String format(long packed) {
        return "InlineDensity(density=" + Float.intBitsToFloat((int) (packed >> 32)) + ", fontScale=" + Float.intBitsToFloat((int) packed) + ")";
    }
}

package unnamed;

/**
 * Stands in for Compose's Arrangement.placeCenter (arrangeStart) and placeSpaceBetween (arrangeEnd).
 */
public final class ArrangeHelper {
    private ArrangeHelper() {
    }

    public static void arrangeStart(int totalSize, int[] sizes, int[] positions, boolean reverse) {
        int consumed = 0;
        for (int size : sizes) {
            consumed += size;
        }
        float current = (totalSize - consumed) / 2.0F;
        for (int step = 0; step < sizes.length; step++) {
            int index = reverse ? sizes.length - 1 - step : step;
            positions[index] = Math.round(current);
            current += sizes[index];
        }
    }

    public static void arrangeEnd(int totalSize, int[] sizes, int[] positions, boolean reverse) {
        if (sizes.length == 0) {
            return;
        }
        int consumed = 0;
        for (int size : sizes) {
            consumed += size;
        }
        float gap = sizes.length > 1 ? (totalSize - consumed) / (float) (sizes.length - 1) : 0.0F;
        // Compose starts a single reversed item at the gap, so it sits at the end; here it always
        // starts at 0.
        float current = 0.0F;
        for (int step = 0; step < sizes.length; step++) {
            int index = reverse ? sizes.length - 1 - step : step;
            positions[index] = Math.round(current);
            current += sizes[index] + gap;
        }
    }
}

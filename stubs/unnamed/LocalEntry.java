package unnamed;

/**
 * Stands in for Compose's Arrangement object: callers hold it (LocalRegistry.current), and a Row
 * takes its Start (ComposeUtils.kt reads this class as Arrangements).
 */
public final class LocalEntry {
    /**
     * Arrangement.Start: each child right after the one before it from the start edge; in Rtl from
     * the right edge, the last child leftmost.
     */
    public static final ArrangementStrategy start = (measure, availableSpace, sizes, layoutDirection, positions) -> {
        boolean rtl = layoutDirection == LayoutDirection.Rtl;
        int current = 0;
        if (rtl) {
            for (int size : sizes) {
                current += size;
            }
            current = availableSpace - current;
        }
        for (int step = 0; step < sizes.length; step++) {
            int index = rtl ? sizes.length - 1 - step : step;
            positions[index] = current;
            current += sizes[index];
        }
    };

    LocalEntry() {
    }
}

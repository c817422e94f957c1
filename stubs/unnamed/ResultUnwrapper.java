package unnamed;

/**
 * Stands in for IntervalList's binary search (getIntervalIndex): the index of the interval, in a
 * NodeList of Interval sorted by start, that holds the item index; and for Material 3's
 * ProvideContentColorTextStyle (unwrap).
 */
public final class ResultUnwrapper {
    private ResultUnwrapper() {
    }

    public static int findInterval(int itemIndex, NodeList intervals) {
        int low = 0;
        int high = intervals.size - 1;
        while (low < high) {
            int middle = (low + high + 1) >>> 1;
            if (((Interval) intervals.content[middle]).startIndex <= itemIndex) {
                low = middle;
            } else {
                high = middle - 1;
            }
        }
        return low;
    }

    /**
     * Material 3's ProvideContentColorTextStyle(contentColor, textStyle, content): the stand-in
     * composes the content in place, without the two composition locals.
     */
    public static void unwrap(long contentColor, TextStyle textStyle, ComposableLambda content, ComposerImpl composer, int changed) {
        content.invoke(composer, changed >> 6 & 14);
    }

    /** Compose's lerp(start, stop, fraction) for floats (ScaffoldPlacement). */
    public static float lerp(float start, float stop, float fraction) {
        return (1.0f - fraction) * start + fraction * stop;
    }

    /** Compose's lerp(start, stop, fraction) for ints, rounded (ScaffoldPlacement passes the fraction first). */
    public static int lerpInt(float fraction, int start, int stop) {
        return start + Math.round((stop - start) * fraction);
    }
}

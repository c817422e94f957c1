/*
 * Computes how far a scroll container must move so a rectangle becomes visible, from the bounds
 * boundsProvider returns and the packed viewportSize. Until boundsProvider is replaced it returns
 * null, so computeScrollOffset gives zero. canSatisfy asks whether the bounds need no move at the
 * measured size.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stands in for Compose's ContentInViewNode: the viewport of a scrolling container, the queue of
 * bring-into-view requests waiting for it, and the scroll that shows a rectangle. Sizes and offsets
 * are packed like Compose's IntSize and Offset (x or width high, y or height low).
 */
public final class RequesterNode {
    public final RequestSlots requests = new RequestSlots((byte) 0);
    public long viewportSize;
    public boolean needsUpdate;
    public Function0 boundsProvider = () -> null;

    public long measuredSize() {
        return viewportSize;
    }

    /** The offset that brings the bounds inside a viewport of the given size; zero when they are. */
    public long relocationDistance(Bounds bounds, long size, long unused) {
        // The width is the high 32 bits of size, cast to int before float, so an 800 by 600
        // viewport gives 800 here and 600 below.
        float x = distance(bounds.left, bounds.right, (float) (int) (size >> 32));
        float y = distance(bounds.top, bounds.bottom, (float) (int) size);
        // Each axis is stored as raw float bits; the low half is masked so a negative y does not
        // sign-extend over x.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public static boolean canSatisfy(RequesterNode node, Bounds bounds, long offset, long unused, int defaults) {
        // True exactly when both axes need no move, that is when the packed distance is zero.
        return node.relocationDistance(bounds, node.measuredSize(), 0L) == 0L;
    }

    /** The scroll that shows the current bounds, none when there are none. */
    public long computeScrollOffset(LayoutCoordinates layout, long unused) {
        Bounds bounds = (Bounds) boundsProvider.invoke();
        return bounds == null ? 0L : relocationDistance(bounds, viewportSize, 0L);
    }

    // An edge already inside, or bounds larger than the viewport on both sides, need no scroll;
    // otherwise the nearer edge is moved in.
    private static float distance(float leading, float trailing, float size) {
        if (leading >= 0.0F && trailing <= size || leading < 0.0F && trailing > size) {
            return 0.0F;
        }
        // Example with size 100: bounds 50 to 130 give 30, the overflow past the end; bounds -20
        // to 60 give -20, since 20 is smaller than 40.
        return Math.abs(leading) < Math.abs(trailing - size) ? leading : trailing - size;
    }
}

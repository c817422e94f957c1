package unnamed;

import android.graphics.RectF;

/**
 * Stands in for Compose's Rect.toAndroidRectF().
 */
public final class RectHelpers {
    private RectHelpers() {
    }

    public static RectF toRectF(Bounds bounds) {
        return new RectF(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }
}

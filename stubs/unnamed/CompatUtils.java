package unnamed;

import android.graphics.RectF;

/**
 * Stands in for Compose's RectHelper (android.graphics.RectF to Compose's Rect, here Bounds).
 */
public final class CompatUtils {
    public static Bounds toComposeRect(RectF rect) {
        return new Bounds(rect.left, rect.top, rect.right, rect.bottom);
    }

    private CompatUtils() {
    }
}

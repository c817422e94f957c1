package unnamed;

import android.graphics.Rect;

/**
 * Stands in for androidx.window's WindowMetrics (bounds and density).
 */
public final class DisplayMetricsInfo {
    public final BoundsRect bounds;
    public final float density;

    public DisplayMetricsInfo(BoundsRect bounds, float density) {
        this.bounds = bounds;
        this.density = density;
    }

    public DisplayMetricsInfo(Rect rect, float density) {
        this(new BoundsRect(rect), density);
    }
}

package unnamed;

import android.app.Activity;
import android.graphics.Rect;

/**
 * Stands in for androidx.window's API 30 bounds: the current window metrics.
 */
public final class BoundsApi30 implements WindowBounds {
    public static final BoundsApi30 INSTANCE = new BoundsApi30();

    @Override
    public Rect computeBounds(Activity activity) {
        return activity.getWindowManager().getCurrentWindowMetrics().getBounds();
    }
}

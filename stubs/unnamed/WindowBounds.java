package unnamed;

import android.app.Activity;
import android.graphics.Rect;

/**
 * Stands in for androidx.window's BoundsCompat strategies: the bounds of an activity's window.
 */
public interface WindowBounds {
    Rect computeBounds(Activity activity);
}

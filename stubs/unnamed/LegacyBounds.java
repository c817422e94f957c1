package unnamed;

import android.app.Activity;
import android.graphics.Rect;

/**
 * Stands in for androidx.window's bounds before API 30 (API 29, 28 and older): the display's size.
 */
public final class LegacyBounds implements WindowBounds {
    public static final LegacyBounds API_29 = new LegacyBounds();
    public static final LegacyBounds API_28 = new LegacyBounds();
    public static final LegacyBounds BASE = new LegacyBounds();

    @Override
    public Rect computeBounds(Activity activity) {
        Rect rect = new Rect();
        activity.getWindowManager().getDefaultDisplay().getRectSize(rect);
        return rect;
    }
}

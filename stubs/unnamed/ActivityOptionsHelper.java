package unnamed;

import android.app.ActivityOptions;
import android.os.Build;

/**
 * Stands in for Compose's text-classification options: from API 34 a PendingIntent may start its
 * activity from the background.
 */
public final class ActivityOptionsHelper {
    private ActivityOptionsHelper() {
    }

    public static ActivityOptions configure(ActivityOptions options) {
        if (Build.VERSION.SDK_INT >= 34) {
            options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
        }
        return options;
    }
}

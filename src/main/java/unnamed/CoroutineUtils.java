package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

/**
 * App helpers under the merged name the code calls them by. startActivitySafely (also called as
 * ActivityHelper.startActivitySafely) is for implicit intents, which may have no handler on the
 * device.
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** Starts the intent; false when no activity handles it. */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}

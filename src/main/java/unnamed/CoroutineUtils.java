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

    /** Rethrows errors no caller should swallow (Retrofit's throwIfFatal); anything else returns. */
    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        }
        if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        }
        if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }
}

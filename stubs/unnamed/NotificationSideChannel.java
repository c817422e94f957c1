package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stands in for androidx.core's NotificationManagerCompat side-channel manager, which hands
 * notifications to pre-API-19 listener services. No such services exist on the supported API
 * levels, so the handler takes each SideChannelTask and drops it.
 */
public final class NotificationSideChannel {
    public final Context context;
    public final Handler handler;

    public NotificationSideChannel(Context context) {
        this.context = context;
        // Unlike the library's own handler thread, this uses the main looper.
        this.handler = new Handler(Looper.getMainLooper());
    }
}

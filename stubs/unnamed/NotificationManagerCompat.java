package unnamed;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Stands in for androidx.core's NotificationManagerCompat, whose fields the callers read
 * (mNotificationManager, sLock, sSideChannelManager) and the library keeps private. It hands on
 * to Android's NotificationManager.
 */
public final class NotificationManagerCompat {
    public static final Object sLock = new Object();
    public static NotificationSideChannel sSideChannelManager;
    public final NotificationManager mNotificationManager;

    /**
     * Public here; the library's constructor is private, reached through from(context).
     */
    public NotificationManagerCompat(Context context) {
        this.mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}

/*
 * Creates both notification channels through the platform NotificationManager that
 * NotificationManagerCompat wraps. The channel ids are fixed strings, and the visible names come
 * from string resources, so they follow the device language.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

public final class NotificationCompanion {

    /**
     * Makes the two channels that showNotification posts to. Android drops a notification whose
     * channel does not exist, and creating an existing channel again only renames it, so every
     * NotificationHelper makes them before it can post.
     */
    public final void createChannels(Context context) {
        // NotificationChannel and createNotificationChannel exist only from API level 26, so this
        // method needs at least that level to run.
        NotificationManager manager = new NotificationManagerCompat(context).mNotificationManager;
        // The sign-in channel is the one posted at priority 1 (high), the other at priority 0.
        manager.createNotificationChannel(new NotificationChannel("prilerel.sync.sign_in_required",
                context.getString(R.string.notification_channel_sign_in_required), NotificationManager.IMPORTANCE_HIGH));
        manager.createNotificationChannel(new NotificationChannel("prilerel.sync.action_required",
                context.getString(R.string.notification_channel_action_required), NotificationManager.IMPORTANCE_DEFAULT));
    }
}

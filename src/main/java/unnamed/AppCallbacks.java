package unnamed;

import android.content.Context;

import io.prilerel.app.sync.PeriodicSyncWorker;

/**
 * What the app does on its own events outside a screen.
 */
public final class AppCallbacks {

    /**
     * After an app update (PackageReplacedReceiver) the periodic sync is scheduled again with the
     * stored interval, so the updated worker and interval take over.
     */
    public static void onPackageReplaced(Context context) {
        PeriodicSyncWorker.Companion.schedule(context);
    }
}

/*
 * Forwards every LogSink write unchanged to LogSinks.DEFAULT. A static hook also reschedules the
 * periodic sync worker.
 */
package unnamed;

import android.content.Context;

import io.prilerel.app.sync.PeriodicSyncWorker;

/**
 * What the app does on its own events outside a screen. An instance of kind 18 is the logcat sink
 * the sign-in logs to (LoginActivity, LoginScreenDependencies).
 */
public final class AppCallbacks implements LogSink {
    public final boolean flag;
    public final byte kind;

    public AppCallbacks(boolean flag, byte kind) {
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public final void write(LogLevel level, String tag, String message, String throwableSummary) {
        LogSinks.DEFAULT.write(level, tag, message, throwableSummary);
    }

    /**
     * After an app update (PackageReplacedReceiver) the periodic sync is scheduled again with the
     * stored interval, so the updated worker and interval take over.
     */
    public static void onPackageReplaced(Context context) {
        // Only the context is passed here; no interval is given to schedule.
        PeriodicSyncWorker.Companion.schedule(context);
    }
}

/*
 * Schedules PeriodicSyncWorker as one named periodic work. The one-argument schedule reads the
 * user's hours setting, converts it to minutes and passes it to the two-argument schedule. cancel
 * removes the same work by the same name.
 */
package unnamed;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import io.prilerel.app.sync.PeriodicSyncWorker;

import java.util.concurrent.TimeUnit;

/**
 * PeriodicSyncWorker's companion: schedules and cancels the one periodic work that runs it.
 */
public final class PeriodicSyncCompanion {
    /**
     * Shared by schedule and cancel; enqueueing under one name keeps a single periodic work
     * however often schedule is called.
     */
    public static final String UNIQUE_WORK_NAME = "io.prilerel.periodic-sync";

    /**
     * Schedules with the interval the settings keep in `sync_interval_hours`, 12 hours when it was
     * never written.
     */
    public final void schedule(Context context) {
        // The value must have been stored with putLong; SharedPreferences.getLong throws
        // ClassCastException if the key holds an int.
        long hours = context.getSharedPreferences("prilerel_user_prefs", 0).getLong("sync_interval_hours", 12L);
        // Hours become minutes here, e.g. the default 12 gives 720.
        schedule(context, hours * 60);
    }

    /**
     * UPDATE keeps an already scheduled work and only changes its interval, so calling this again
     * with the same interval does not restart the period.
     */
    public final void schedule(Context context, long intervalMinutes) {
        // WorkManager raises a periodic interval below its 15-minute minimum to that minimum.
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(PeriodicSyncWorker.class, intervalMinutes, TimeUnit.MINUTES).build();
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(UNIQUE_WORK_NAME, ExistingPeriodicWorkPolicy.UPDATE, request);
    }

    public final void cancel(Context context) {
        WorkManager.getInstance(context).cancelUniqueWork(UNIQUE_WORK_NAME);
    }
}

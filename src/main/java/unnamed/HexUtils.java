/*
 * Schedules the daily advisory check with WorkManager under one fixed unique name. Cancelling by
 * the same ADVISORY_CHECK_WORK name removes exactly this work.
 */
package unnamed;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

/**
 * Helpers under the merged name the code calls them by. scheduleCheck starts the opt-in advisory
 * check; turning the setting off cancels the same unique work (ContinuationTask.applyAdvisoryCheck).
 */
public final class HexUtils {
    /**
     * The unique work name. Scheduling and cancelling must both use this text to refer to the same
     * periodic work.
     */
    public static final String ADVISORY_CHECK_WORK = "io.prilerel.advisory-check";

    private HexUtils() {
    }

    /**
     * Once a day while a network is up. KEEP leaves a check that is already scheduled alone, so
     * turning the setting on again does not restart its period.
     */
    public static void scheduleCheck(Context context) {
        // With a CONNECTED constraint, a due run waits until a network is available instead of
        // running without one.
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(AdvisoryCheckWorker.class, 1L, TimeUnit.DAYS)
                .setConstraints(constraints).build();
        // Unique periodic work ties the request to the name. With KEEP, calling again while the
        // work exists changes nothing.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(ADVISORY_CHECK_WORK, ExistingPeriodicWorkPolicy.KEEP, request);
    }
}

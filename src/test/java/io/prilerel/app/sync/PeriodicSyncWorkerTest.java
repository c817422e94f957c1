/*
 * Checks that scheduling the periodic sync enqueues one unique periodic WorkManager job at the
 * interval stored in user prefs. It also checks that the job's run asks Android for an expedited
 * contacts sync only for accounts with auto-sync on. The test sets up WorkManager's test instance,
 * two accounts with opposite per-account auto-sync flags and a six-hour interval, then calls
 * schedule. It waits for the job's first run to leave RUNNING before reading Robolectric's record
 * of sync requests.
 */
package io.prilerel.app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import unnamed.PeriodicSyncCompanion;

/** The scheduled sync, run by WorkManager. */
@RunWith(RobolectricTestRunner.class)
public final class PeriodicSyncWorkerTest {
    @Test
    public void scheduledWorkRequestsAnExpeditedSyncForAutoSyncingAccountsOnly() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // SynchronousExecutor runs WorkManager's internal work inline; it must be set up before
        // schedule or getInstance is called.
        WorkManagerTestInitHelper.initializeTestWorkManager(context,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        AccountManager accounts = AccountManager.get(context);
        Account syncing = new Account("alice", "io.prilerel.account");
        Account paused = new Account("bob", "io.prilerel.account");
        accounts.addAccountExplicitly(syncing, null, null);
        accounts.addAccountExplicitly(paused, null, null);
        // The master switch is on, so only the per-account flags differ between the two accounts.
        ContentResolver.setMasterSyncAutomatically(true);
        // com.android.contacts is ContactsContract.AUTHORITY, the authority the sync adapter
        // serves.
        ContentResolver.setSyncAutomatically(syncing, "com.android.contacts", true);
        ContentResolver.setSyncAutomatically(paused, "com.android.contacts", false);
        // apply updates the in-memory prefs at once, so schedule reads 6 even before the disk
        // write ends.
        context.getSharedPreferences("prilerel_user_prefs", 0).edit().putLong("sync_interval_hours", 6L).apply();

        PeriodicSyncWorker.Companion.schedule(context);

        WorkManager workManager = WorkManager.getInstance(context);
        // Exactly one job sits under the unique name.
        List<WorkInfo> infos = workManager.getWorkInfosForUniqueWork(PeriodicSyncCompanion.UNIQUE_WORK_NAME).get();
        assertEquals(1, infos.size());
        // Six hours is 21,600,000 ms.
        assertEquals(TimeUnit.HOURS.toMillis(6), infos.get(0).getPeriodicityInfo().getRepeatIntervalMillis());

        // A periodic work's first run starts as it is enqueued; CoroutineWorker runs doWork on
        // Dispatchers.Default, so the run ends on another thread.
        long deadline = System.currentTimeMillis() + 10_000;
        // Loops until the run leaves RUNNING or 10 seconds pass; on timeout the assertions below
        // still run and fail if no request was made.
        while (workManager.getWorkInfoById(infos.get(0).getId()).get().getState() == WorkInfo.State.RUNNING
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }

        ShadowContentResolver.Status status = ShadowContentResolver.getStatus(syncing, "com.android.contacts");
        // One request for the auto-syncing account, carrying the expedited extra set to true.
        assertEquals(1, status.syncRequests);
        assertTrue(status.syncExtras.getBoolean("expedited"));
        // The paused account gets no request.
        assertEquals(0, ShadowContentResolver.getStatus(paused, "com.android.contacts").syncRequests);
    }
}

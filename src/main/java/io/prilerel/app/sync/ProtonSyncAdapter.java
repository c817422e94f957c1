/*
 * Sync adapter that runs one contacts sync per framework request and turns the outcome into
 * SyncResult counts, stored preferences and notifications. onPerformSync first invokes
 * visibilityCheck with the resolver, account and logger, only logging a false result. It then runs
 * the sync coroutine on the calling thread with runBlocking, which yields a counters/totals pair.
 * A completed run adds those figures to the SyncResult stats, records the run and updates the
 * problem notification, while each failure type sets its own last-error code and notification.
 * Every path ends by clearing pending state and resetting attempts and backoff to 0.
 */
package io.prilerel.app.sync;

import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function3;
import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.content.SyncStats;
import android.os.Bundle;

import io.prilerel.app.MainActivity;
import io.prilerel.core.proton.api.http.AppVersionRejectedException;
import io.prilerel.core.proton.api.http.HumanVerificationRequiredException;
import io.prilerel.core.proton.api.http.ProtonApiException;
import io.prilerel.core.proton.api.http.SessionRevokedException;

import java.io.IOException;
import java.util.concurrent.CancellationException;

import unnamed.ApiErrorLogger;
import unnamed.AuthException;
import unnamed.CacheLoader;
import kotlin.Pair;
import unnamed.DispatchThunk;
import unnamed.ErrorMessageProvider;
import kotlin.coroutines.EmptyCoroutineContext;
import unnamed.ImportManyMethodRef;
import unnamed.InputEvent2;
import unnamed.LogHelper;
import unnamed.LogLevel;
import unnamed.LogSinks;
import unnamed.NotificationHelper;
import unnamed.NotificationManagerCompat;
import unnamed.PrefsPort;
import unnamed.PrefsStore;
import unnamed.Preconditions;
import unnamed.QuadFunction;
import unnamed.RedactingLogger;
import unnamed.SyncCounters;
import unnamed.SyncSettingsWriter;
import unnamed.SyncSetup;
import unnamed.SyncTimingEntry;
import unnamed.SyncTotals;
import unnamed.StatusMessageProvider;

public final class ProtonSyncAdapter extends AbstractThreadedSyncAdapter {
    public final QuadFunction syncState;
    public final NotificationHelper notifier;
    public final PrefsPort prefs;
    /**
     * Bound at construction to SyncSettingsWriter.ensureVisibleAndSyncable, taking a resolver, an
     * account and a logger and returning a boolean.
     */
    public final Function3 visibilityCheck;
    public final RedactingLogger logger;
    /**
     * Volatile because the framework calls onSyncCanceled on a different thread from the one
     * running onPerformSync.
     */
    public volatile boolean syncCancelled;
    public static final int defaultFlags = 0;

    /**
     * Problems are failed pushes + failed pulls + quarantined + conflicted pushes. For example, 2 + 1 + 0 + 0 = 3.
     * Notification 9006 is shown only when this count differs from the stored one, so an unchanged
     * count does not notify again. A forced run with problems leaves both the notification and the
     * stored count as they are.
     */
    public final void updateProblemNotification(SyncCounters counters, SyncTotals totals, boolean isForced) {
        int currentProblems = counters.failed + totals.failed + counters.quarantined + counters.conflicted;
        NotificationHelper notifier = this.notifier;
        PrefsPort prefs = this.prefs;

        // A clean run cancels 9006 only when a non-zero count was stored, then resets the stored
        // count to 0; forced runs take this branch too.
        if (currentProblems == 0) {
            if (((PrefsStore) prefs).prefs.getInt("sync_problems_notified", 0) != 0) {
                Context context = notifier.context;
                new NotificationManagerCompat(context).mNotificationManager.cancel(null, 9006);
            }
            ((PrefsStore) prefs).prefs.edit().putInt("sync_problems_notified", 0).apply();
        } else if (!isForced) {
            PrefsStore store = (PrefsStore) prefs;
            if (currentProblems != store.prefs.getInt("sync_problems_notified", 0)) {
                NotificationHelper.showNotification(notifier, 9006, 2131427590, 2131427589, null, currentProblems, 24);
                store.prefs.edit().putInt("sync_problems_notified", currentProblems).apply();
            }
        }
    }

    /**
     * A counted IO exception makes the SyncResult a soft error, so the framework may retry. The
     * hint becomes the stored last error, and notification 9003 appears only once the framework
     * has set tooManyRetries.
     */
    public final void recordIoFailure(Account account, SyncResult result, String lastErrorHint, String errorContext) {
        result.stats.numIoExceptions++;
        ((PrefsStore) this.prefs).setLastError(lastErrorHint);
        if (result.tooManyRetries) {
            NotificationHelper.showNotification(this.notifier, 9003, 2131427588, 2131427587, null, null, 56);
        }
    }

    /**
     * Every completed run stamps last_sync_run_at and clears the last error. last_sync_success_at
     * is stamped only when all four failure counts are 0, so totals.failed 0 with
     * counters.conflicted 1 updates the run time but not the success time.
     */
    public final void recordSyncRun(SyncCounters counters, SyncTotals totals) {
        long now = System.currentTimeMillis();
        PrefsStore prefs = (PrefsStore) this.prefs;

        prefs.prefs.edit().putLong("last_sync_run_at", now).apply();
        prefs.setLastError(null);

        int failed = totals.failed;
        prefs.prefs.edit().putInt("last_sync_failed_contacts", failed).apply();

        if (failed == 0 && counters.failed == 0 && counters.conflicted == 0 && counters.quarantined == 0) {
            prefs.prefs.edit().putLong("last_sync_success_at", now).apply();
        }
    }

    @Override
    public final void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
        // A null argument throws NullPointerException here, before any logging or state change.
        account.getClass();
        extras.getClass();
        authority.getClass();
        provider.getClass();
        syncResult.getClass();

        LogHelper.info(this.logger, new CacheLoader(account, authority, (byte) 28));
        // Reset per run because the service reuses one adapter for all syncs, so an earlier
        // cancellation would otherwise mark this run's failures as cancelled.
        this.syncCancelled = false;
        // Start time in milliseconds, passed to SyncTimingEntry when the run is interrupted or
        // cancelled.
        long duration = System.currentTimeMillis();

        Context context = getContext();
        ContentResolver contentResolver = context.getContentResolver();
        contentResolver.getClass();

        Boolean success = (Boolean) this.visibilityCheck.invoke(contentResolver, account, this.logger);
        // A false result is only logged, and the sync still proceeds.
        if (!success) {
            LogHelper.error(this.logger, new StatusMessageProvider((byte) 14));
        }

        try {
            if (false) throw (InterruptedException) null;
            if (false) throw (AuthException) null;
            if (false) throw (SessionRevokedException) null;
            if (false) throw (HumanVerificationRequiredException) null;
            if (false) throw (AppVersionRejectedException) null;
            if (false) throw (ProtonApiException) null;

            InputEvent2 inputEvent = new InputEvent2(this, provider, account, null, (byte) 16);
            // runBlocking holds this sync thread until the coroutine returns the (counters,
            // totals) pair, so the framework sees the sync as running throughout.
            Pair record = (Pair) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, inputEvent);
            SyncCounters counters = (SyncCounters) record.getFirst();
            SyncTotals totals = (SyncTotals) record.getSecond();

            SyncStats stats = syncResult.stats;
            // Inserts come only from totals, while updates and deletes add both objects; e.g.
            // totals.updated 3 and counters.updated 2 add 5 to numUpdates.
            stats.numInserts += totals.inserted;
            stats.numUpdates += totals.updated + counters.updated;
            stats.numDeletes += totals.deleted + counters.deleted;

            // Counters are logged only when non-empty, totals always.
            if (!counters.isEmpty()) {
                LogHelper.info(this.logger, new DispatchThunk(counters, (byte) 3));
            }
            LogHelper.info(this.logger, new DispatchThunk(totals, (byte) 4));

            recordSyncRun(counters, totals);
            // The "force" extra defaults to false when absent.
            updateProblemNotification(counters, totals, extras.getBoolean("force", false));

        } catch (CancellationException e) {
            // Rethrown before the broader Exception catch below can treat cancellation as a
            // failure.
            throw e;
        } catch (InterruptedException e) {
            // An interrupt is logged at info with the start time and counts no error.
            LogHelper.info(this.logger, new SyncTimingEntry(duration, e));
        } catch (AuthException e) {
            // An auth exception count makes the SyncResult a hard error.
            syncResult.stats.numAuthExceptions++;
            LogHelper.error(this.logger, new DispatchThunk(e, (byte) 5));
            ((PrefsStore) this.prefs).setLastError("reauth");
            ((NotificationHelper) this.notifier).showSyncNotification(account, ((PrefsStore) this.prefs).prefs.getBoolean("secrets_storage_upgraded", false));
        } catch (SessionRevokedException e) {
            syncResult.stats.numAuthExceptions++;
            // Same handling as AuthException, except the notification always receives false rather
            // than the stored secrets_storage_upgraded flag.
            LogHelper.error(this.logger, new DispatchThunk(e, (byte) 6));
            ((PrefsStore) this.prefs).setLastError("reauth");
            ((NotificationHelper) this.notifier).showSyncNotification(account, false);
        } catch (HumanVerificationRequiredException e) {
            syncResult.stats.numAuthExceptions++;
            LogHelper.error(this.logger, new StatusMessageProvider((byte) 15));
            ((PrefsStore) this.prefs).setLastError("verification");
            NotificationHelper notifier = this.notifier;
            String verificationUrl = e.getVerificationUrl();
            Intent intent = new Intent(notifier.context, MainActivity.class);
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
            intent.setFlags(335544320);
            intent.putExtra("io.prilerel.EXTRA_VERIFICATION_NEEDED", true);
            // The URL extra is added only when the exception carries one, so MainActivity may
            // receive just the verification flag.
            if (verificationUrl != null) {
                intent.putExtra("io.prilerel.EXTRA_VERIFICATION_URL", verificationUrl);
            }
            NotificationHelper.showNotification(notifier, 9001, 2131427594, 2131427593, intent, null, 48);
        } catch (AppVersionRejectedException e) {
            // A rejected app version is also counted as an auth exception, with code "app_version"
            // and notification 9007.
            syncResult.stats.numAuthExceptions++;
            LogHelper.error(this.logger, new DispatchThunk(e, (byte) 7));
            ((PrefsStore) this.prefs).setLastError("app_version");
            NotificationHelper.showNotification(this.notifier, 9007, 2131427592, 2131427591, null, null, 40);
        } catch (ProtonApiException e) {
            LogHelper.error(this.logger, new ApiErrorLogger(e, (byte) 0));
            // API errors are counted as IO failures with the "generic" hint and the Proton code as
            // context. This catch comes before IOException and Exception, so it wins even if the
            // exception subclasses either.
            recordIoFailure(account, syncResult, "generic", "Proton code " + e.getProtonCode());
        } catch (IOException e) {
            // After a cancel, the failure is logged at info with the start time and not counted.
            if (this.syncCancelled) {
                LogHelper.info(this.logger, new SyncTimingEntry(duration, e));
            } else {
                this.logger.log(LogLevel.ERROR, e, new StatusMessageProvider((byte) 13));
                // The simple class name, e.g. SocketTimeoutException, is passed as context.
                String type = e.getClass().getSimpleName();
                recordIoFailure(account, syncResult, "network", type);
            }
        } catch (Exception e) {
            if (this.syncCancelled) {
                LogHelper.info(this.logger, new SyncTimingEntry(duration, e));
            } else {
                this.logger.log(LogLevel.ERROR, e, new ErrorMessageProvider(e, (byte) 1));
                String type = e.getClass().getSimpleName();
                recordIoFailure(account, syncResult, "generic", type);
            }
        } finally {
            ((PrefsStore) this.prefs).clearPending(null);
            ((PrefsStore) this.prefs).setAttempts(0);
            ((PrefsStore) this.prefs).setBackoff(0);
        }
    }

    @Override
    public final void onSyncCanceled() {
        // Set before delegating, so a sync thread that fails because of the cancel sees the flag
        // and logs the failure instead of counting it.
        this.syncCancelled = true;
        super.onSyncCanceled();
    }

    public ProtonSyncAdapter(Context context) {
        // With autoInitialize true, an initialize request for an account whose syncable state is
        // unset is answered by marking it syncable instead of running a sync.
        super(context, true);
        this.syncState = new SyncSetup(4, null);
        this.notifier = new NotificationHelper(context);
        this.prefs = new PrefsStore(context);
        this.visibilityCheck = new ImportManyMethodRef(3, SyncSettingsWriter.instance, SyncSettingsWriter.class, "ensureVisibleAndSyncable", "ensureVisibleAndSyncable(Landroid/content/ContentResolver;Landroid/accounts/Account;Lio/prilerel/core/logging/Logger;)Z", 0, (byte) 3);
        // Log lines are tagged "ProtonSync" and go to the default sinks.
        this.logger = new RedactingLogger("ProtonSync", LogSinks.DEFAULT);
    }
}

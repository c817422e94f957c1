/*
 * WorkManager job that asks Android to sync contacts for each io.prilerel.account account that has
 * sync turned on. An account qualifies only when the global auto-sync switch and the account's own
 * auto-sync for the com.android.contacts authority are both on. For each qualifying account it
 * stores the request time in prilerel_user_prefs, then requests an expedited sync. The worker
 * reports success whether or not any sync was requested.
 */
package io.prilerel.app.sync;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import kotlin.coroutines.Continuation;
import unnamed.PeriodicSyncCompanion;
import androidx.work.ListenableWorker.Result;

public final class PeriodicSyncWorker extends CoroutineWorker {
    public static final PeriodicSyncCompanion Companion = new PeriodicSyncCompanion();

    public PeriodicSyncWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public final Object doWork(Continuation continuation) {
        Context context = getApplicationContext();
        Account[] accountsByType = AccountManager.get(context).getAccountsByType("io.prilerel.account");
        accountsByType.getClass();
        for (Account account : accountsByType) {
            account.getClass();
            if (ContentResolver.getMasterSyncAutomatically() && ContentResolver.getSyncAutomatically(account, "com.android.contacts")) {
                Context appContext = context.getApplicationContext();
                appContext.getClass();
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences prefs = appContext.getSharedPreferences("prilerel_user_prefs", 0);
                long now = System.currentTimeMillis();
                // Overwritten for each qualifying account, so after several accounts it holds the
                // last request time; apply writes in the background.
                prefs.edit().putLong("sync_requested_at", now).apply();

                Bundle extras = new Bundle();
                extras.putBoolean("expedited", true);

                ContentResolver.requestSync(account, "com.android.contacts", extras);
            }
        }
        // requestSync only queues the sync, so its outcome is not known here and success is
        // returned even with no accounts.
        return Result.success();
    }
}

/*
 * Checks that the update receiver acts on the package-replaced broadcast only. An unrelated
 * PACKAGE_ADDED intent posts nothing. MY_PACKAGE_REPLACED, sent with an account registered and a
 * token still in the old preferences file, posts notification 9002, deletes that file and enqueues
 * the periodic sync once. Everything the receiver reads is prepared before it runs: the
 * notification permission, a synchronous test WorkManager, the account and the preferences.
 */
package io.prilerel.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import io.prilerel.stub.keystore.AndroidKeyStoreStandIn;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import unnamed.PeriodicSyncCompanion;

/** After an app update, a legacy secret store asks the user to sign in again and the periodic sync is scheduled again. */
@RunWith(RobolectricTestRunner.class)
public final class PackageReplacedReceiverTest {
    @Test
    public void updateWithALegacyStorePostsSignInAgainAndReschedules() throws Exception {
        // The keystore replacement goes in first, since Robolectric provides no Android keystore
        // for the receiver's secret handling to open.
        AndroidKeyStoreStandIn.install();
        Context context = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // With the synchronous executor, WorkManager's internal tasks run inline, so the
        // unique-work query at the end needs no waiting.
        WorkManagerTestInitHelper.initializeTestWorkManager(context,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        AccountManager.get(context).addAccountExplicitly(new Account("alice", "io.prilerel.account"), null, null);
        context.getSharedPreferences("prilerel_auth_prefs", 0).edit().putString("access_token", "old").commit();
        NotificationManager notifications = context.getSystemService(NotificationManager.class);

        // A different action comes first, and 9002 must still be absent afterwards; that proves
        // the receiver filters on the action.
        new PackageReplacedReceiver().onReceive(context, new Intent("android.intent.action.PACKAGE_ADDED"));
        assertNull(Shadows.shadowOf(notifications).getNotification(9002));

        new PackageReplacedReceiver().onReceive(context, new Intent("android.intent.action.MY_PACKAGE_REPLACED"));

        assertNotNull(Shadows.shadowOf(notifications).getNotification(9002));
        // The file itself must be gone, not just emptied: commit() above wrote it to disk under
        // dataDir/shared_prefs.
        assertFalse(new File(context.getApplicationInfo().dataDir, "shared_prefs/prilerel_auth_prefs.xml").exists());
        // Exactly one entry under the unique name shows the reschedule happened and was not
        // doubled.
        assertEquals(1, WorkManager.getInstance(context)
                .getWorkInfosForUniqueWork(PeriodicSyncCompanion.UNIQUE_WORK_NAME).get().size());
    }
}

/*
 * Handles the broadcast sent when this app's own package is replaced, and ignores every other
 * action. It looks up the first account of the app's account type. If one exists and a storage
 * upgrade is reported pending for this context, it shows a sync notification for that account. For
 * the matching action it then always calls AppCallbacks.onPackageReplaced.
 */
package io.prilerel.app.account;

import kotlin.jvm.internal.Intrinsics;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AdaptedFunction;
import unnamed.AppCallbacks;
import unnamed.NotificationHelper;
import unnamed.StorageUpgrade;

public final class PackageReplacedReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // Calling getClass on each parameter throws NullPointerException when it is null, so both
        // must be non-null.
        context.getClass();
        intent.getClass();
        if (!Intrinsics.areEqual(intent.getAction(), "android.intent.action.MY_PACKAGE_REPLACED")) {
            return;
        }
        // Function reference to StorageUpgrade.storageUpgradePending(Context)
        AdaptedFunction storageUpgradeCheck = new AdaptedFunction(1, StorageUpgrade.INSTANCE, StorageUpgrade.class, "storageUpgradePending", "storageUpgradePending(Landroid/content/Context;)Z", 0, (byte) 17);
        Account[] accountsByType = AccountManager.get(context).getAccountsByType("io.prilerel.account");
        accountsByType.getClass();
        Account account;
        // With no account of this type the account stays null, so no notification is shown.
        if (accountsByType.length == 0) {
            account = null;
        } else {
            account = accountsByType[0];
        }
        // The storage check only runs when an account exists, because && short-circuits.
        if (account != null && (Boolean)(storageUpgradeCheck.invoke(context))) {
            new NotificationHelper(context).showSyncNotification(account, true);
        }
        // This runs whether or not a notification was shown.
        AppCallbacks.onPackageReplaced(context);
    }
}

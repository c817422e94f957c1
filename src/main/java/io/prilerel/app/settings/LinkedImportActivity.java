/*
 * Runs the linked-account import screen, which needs an account of type io.prilerel.account;
 * without one the activity finishes at once. accountObserver is built from a property reference to
 * currentAccount plus three helper objects. onResume refreshes it and registers a sync-status
 * listener only when none is held, and onPause removes that listener and clears the handle, so at
 * most one listener is registered. Three lazily resolved holders back the screen, and onDestroy
 * cancels the jobs of two of them.
 */
package io.prilerel.app.settings;

import kotlin.collections.ArraysKt;
import kotlinx.coroutines.JobKt;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.os.Bundle;

import unnamed.AccountStateFlow;
import unnamed.AccountStatusObserver;
import unnamed.Arrays2;
import unnamed.BaseActivity;
import unnamed.ComposableLambda;
import unnamed.ContactSyncManager;
import unnamed.ContentHost;
import unnamed.ImportContent;
import unnamed.ImportServiceFactory;
import unnamed.ImportSteps;
import unnamed.PreviewImportSteps;
import unnamed.PropertyRef;
import unnamed.SynchronizedLazy;

public final class LinkedImportActivity extends BaseActivity {
    public final AccountStateFlow accountObserver = new AccountStateFlow(
        new PropertyRef(0, this, LinkedImportActivity.class, "currentAccount", "currentAccount()Landroid/accounts/Account;", 0, (byte) 14),
        new ImportContent(this, (byte) 2),
        new ImportServiceFactory(this, (byte) 3),
        new ImportServiceFactory(this, (byte) 4)
    );

    public final ContactSyncManager getAccountState() {
        return (ContactSyncManager) this.contactSyncLazy.getValue();
    }

    public final SynchronizedLazy contactSyncLazy = new SynchronizedLazy(new ImportServiceFactory(this, (byte) 0));
    public final SynchronizedLazy syncStateHolder = new SynchronizedLazy(new ImportServiceFactory(this, (byte) 1));
    public final SynchronizedLazy importStateHolder = new SynchronizedLazy(new ImportServiceFactory(this, (byte) 2));
    public static final int defaultFlags = 0;

    /**
     * Returns the first account AccountManager reports for the type, or null when there is none;
     * with several accounts only that first one is used.
     */
    public final Account currentAccount() {
        Account[] accountsByType = AccountManager.get(this).getAccountsByType("io.prilerel.account");
        accountsByType.getClass();
        return (Account) ArraysKt.firstOrNull(accountsByType);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no account, the activity finishes and returns before setContent, so no content is
        // ever set.
        if (currentAccount() == null) {
            finish();
            return;
        }

        ImportContent content = new ImportContent(this, (byte) 1);
        ContentHost.setContent(this, new ComposableLambda(2144892427, true, content));
    }

    @Override
    public final void onPause() {
        super.onPause();
        AccountStateFlow observer = this.accountObserver;
        Object handle = observer.statusHandle;
        if (handle != null) {
            ContentResolver.removeStatusChangeListener(handle);
        }
        // Clearing the handle lets the next onResume register a fresh listener, since onResume
        // skips registration while a handle is held.
        observer.statusHandle = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        AccountStateFlow observer = this.accountObserver;
        // Refresh runs on every resume, even when a listener is already registered.
        observer.refresh();
        if (observer.statusHandle != null) {
            return;
        }
        // 6 = SYNC_OBSERVER_TYPE_PENDING | SYNC_OBSERVER_TYPE_ACTIVE
        observer.statusHandle = ContentResolver.addStatusChangeListener(6, new AccountStatusObserver(observer));
    }

    @Override
    public final void onDestroy() {
        // Both jobs are cancelled with no cause before super.onDestroy runs.
        JobKt.cancel(((ImportSteps) this.syncStateHolder.getValue()).job, null);
        JobKt.cancel(((PreviewImportSteps) this.importStateHolder.getValue()).job, null);
        super.onDestroy();
    }
}

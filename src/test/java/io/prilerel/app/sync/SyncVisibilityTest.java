/*
 * Calls the sync's visibility step directly through an ImportManyMethodRef bound to
 * SyncSettingsWriter.instance, with a resolver backed by ContactsProviderStandIn, then reads back
 * the Settings row it wrote for the account.
 */
package io.prilerel.app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;

import io.prilerel.stub.contacts.ContactsProviderStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ImportManyMethodRef;
import unnamed.LogSinks;
import unnamed.RedactingLogger;
import unnamed.SyncSettingsWriter;

/** Step 2 of a sync run: the account's contacts are made visible and syncable first. */
@RunWith(RobolectricTestRunner.class)
public final class SyncVisibilityTest {
    /**
     * Never added to AccountManager; the step gets only its name and type.
     */
    private final Account account = new Account("alice@example.test", "io.prilerel.account");
    private final RedactingLogger logger = new RedactingLogger("ProtonSync", LogSinks.DEFAULT);

    /** The check as ProtonSyncAdapter holds it. */
    private final ImportManyMethodRef visibilityCheck = new ImportManyMethodRef(3, SyncSettingsWriter.instance, SyncSettingsWriter.class,
            "ensureVisibleAndSyncable", "ensureVisibleAndSyncable(Landroid/content/ContentResolver;Landroid/accounts/Account;Lio/prilerel/core/logging/Logger;)Z", 0, (byte) 3);

    @Test
    public void writesTheAccountsContactsSettingsRow() {
        // Registered first, so that the Settings write reaches a provider.
        Robolectric.setupContentProvider(ContactsProviderStandIn.class, ContactsContract.AUTHORITY);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

        // The trailing Z in the descriptor means a boolean return, so invoke's result is cast to
        // Boolean and must be true.
        assertTrue((Boolean) visibilityCheck.invoke(resolver, account, logger));

        // The row is found by account name and type, the pair that identifies an account's
        // Settings row.
        try (Cursor row = resolver.query(ContactsContract.Settings.CONTENT_URI, new String[]{"should_sync", "ungrouped_visible"},
                "account_name = ? AND account_type = ?", new String[]{account.name, account.type}, null)) {
            assertTrue(row.moveToFirst());
            // Both flags are 1: the account's contacts sync, and its contacts that are in no group
            // are visible.
            assertEquals(1, row.getInt(0));
            assertEquals(1, row.getInt(1));
        }
    }
}

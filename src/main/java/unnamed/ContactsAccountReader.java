/*
 * Queries the contacts provider for one account's raw contacts (id, source id, deleted flag) and
 * indexes them by source id. It then runs a second query that matches no rows, used only to learn
 * whether the provider exposes a sec_in_trash column. The index and that flag are combined into
 * one ContactIndex. Each cursor is closed on both the success and the failure path, and any
 * exception, checked or not, propagates unchanged.
 */
package unnamed;

import android.accounts.Account;
import android.content.ContentProviderClient;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;

/**
 * Reads the raw contacts of an account and detects whether the contacts
 * provider has the {@code sec_in_trash} column.
 */
public final class ContactsAccountReader {

    public static final RawContactIndexer Companion = new RawContactIndexer();

    public final ContentProviderClient client;

    public ContactsAccountReader(ContentProviderClient client) {
        this.client = client;
    }

    public final ContactIndex loadAccountData(Account account) {
        try {
            Uri rawContactsUri = ContactsContract.RawContacts.CONTENT_URI;
            String[] projection = new String[]{"_id", "sourceid", "deleted"};
            String[] args = new String[]{account.type, account.name};
            // The selection matches on both account type and account name, so accounts with the
            // same name but another type are excluded.
            Cursor cursor = client.query(rawContactsUri, projection, "account_type = ? AND account_name = ?", args, (String) null);
            boolean hasTrashColumn = false;
            ContactIndex index;
            if (cursor != null) {
                try {
                    index = RawContactIndexer.indexBySourceId(cursor);
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(cursor, e);
                    }
                }
                cursor.close();
            } else {
                // A null cursor yields an empty source index instead of an error.
                index = new ContactIndex(MapsKt.emptyMap(), false);
            }

            // Probe query without rows, only to inspect the available columns
            Cursor probe = this.client.query(rawContactsUri, (String[]) null, "_id = -1", (String[]) null, (String) null);
            if (probe != null) {
                int columnIndex;
                try {
                    columnIndex = probe.getColumnIndex("sec_in_trash");
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(probe, e);
                    }
                }
                // getColumnIndex returns -1 for an absent column, so hasTrashColumn stays false;
                // it also stays false when the probe cursor is null.
                if (columnIndex >= 0) {
                    hasTrashColumn = true;
                }
                probe.close();
            }

            // Only sourceIndex is taken from the first index; its own flag is replaced by the
            // probe result.
            return new ContactIndex(index.sourceIndex, hasTrashColumn);
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions such as RemoteException from query leave this
            // method without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Runs one of two contacts-provider jobs against a ContentProviderClient for an account and an id,
 * chosen by kind. Kind 0 reads the contact's non-deleted raw contacts and builds a summary from
 * them. The summary holds the account's own row, the cached details of rows from other account
 * types, and, only when there is no own row, a display label, the phone-account row and the data
 * kinds stored on that row. Any other kind moves a raw contact from the phone account to the given
 * account as a sync adapter and reports whether exactly one row changed. Checked provider
 * exceptions pass through unwrapped.
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;
import android.accounts.Account;
import android.content.ContentProviderClient;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RawContactSync implements Function1 {
    /**
     * 0 selects the summary query; any other value selects the account move.
     */
    public final byte kind;
    public final Account account;
    /**
     * Used as the aggregate contact_id in the kind 0 query and as the raw contact _id in the move.
     */
    public final long contactId;

    public RawContactSync(Account account, long contactId, byte kind) {
        this.kind = kind;
        this.account = account;
        this.contactId = contactId;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            // Stays null when the contact has no non-deleted raw contacts, so the caller gets null
            // rather than an empty summary.
            Object result = null;
            Account account = this.account;
            switch (this.kind) {
                case 0: {
                    ContentProviderClient client = (ContentProviderClient) obj;
                    ContactQueryResolver contactQueryResolver = new ContactQueryResolver(client);
                    Uri uri = ContactsContract.RawContacts.CONTENT_URI;
                    // The reads below assume this projection order: a long at column 0, strings at
                    // columns 1 and 2, and column 3 tested only for null.
                    Cursor cursor = client.query(uri, ContactColumns.rawContactProjection, "contact_id = ? AND deleted = 0",
                            new String[]{String.valueOf(this.contactId)}, null);
                    List rows;
                    // A null cursor is treated the same as no rows.
                    if (cursor == null) {
                        rows = EmptyList.INSTANCE;
                    } else {
                        try {
                            ArrayList list = new ArrayList();
                            rows = list;
                            while (cursor.moveToNext()) {
                                list.add(new RawContactRow(cursor.getLong(0), cursor.getString(1), cursor.getString(2),
                                        !cursor.isNull(3)));
                            }
                        } catch (Throwable th) {
                            // closeFinally closes the cursor and keeps the original throwable
                            // primary before it is rethrown.
                            CloseableKt.closeFinally(cursor, th);
                            throw th;
                        }
                        cursor.close();
                    }
                    if (!rows.isEmpty()) {
                        ArrayList ownRows = new ArrayList();
                        Iterator iterator = rows.iterator();
                        while (iterator.hasNext()) {
                            RawContactRow row = (RawContactRow) iterator.next();
                            // An own row must match both the account type and the account name.
                            if (Intrinsics.areEqual(row.accountType, account.type)
                                    && Intrinsics.areEqual(row.accountName, account.name)) {
                                ownRows.add(row);
                            }
                        }
                        // First own row, replaced by a later one only if that one is preferred and it is not
                        RawContactRow ownRow = null;
                        Iterator ownIterator = ownRows.iterator();
                        if (ownIterator.hasNext()) {
                            ownRow = (RawContactRow) ownIterator.next();
                            // A preferred row scores 1 and any other row scores 0. Because the
                            // comparison is strict, the first preferred row wins: for rows [A not
                            // preferred, B preferred, C preferred] the result is B.
                            int best = ownRow.preferred ? 1 : 0;
                            while (ownIterator.hasNext()) {
                                RawContactRow candidate = (RawContactRow) ownIterator.next();
                                int value = candidate.preferred ? 1 : 0;
                                if (best < value) {
                                    ownRow = candidate;
                                    best = value;
                                }
                            }
                        }
                        // Details come from the resolver's cache, keyed by an empty string and the
                        // raw id. A null result is dropped later by listOfNotNull.
                        ContactId ownDetails = ownRow != null ? contactQueryResolver.getCachedId("", ownRow.rawContactId) : null;
                        ArrayList otherRows = new ArrayList();
                        Iterator iterator2 = rows.iterator();
                        while (iterator2.hasNext()) {
                            RawContactRow row = (RawContactRow) iterator2.next();
                            // Other rows are selected on account type alone. A row with the same
                            // type but a different account name is therefore neither own nor
                            // other.
                            if (!Intrinsics.areEqual(row.accountType, account.type)) {
                                otherRows.add(row);
                            }
                        }
                        ArrayList otherDetails = new ArrayList();
                        int size = otherRows.size();
                        for (int i = 0; i < size; i++) {
                            RawContactRow row = (RawContactRow) otherRows.get(i);
                            ContactId details = contactQueryResolver.getCachedId("", row.rawContactId);
                            // Rows with no cached details are dropped, so otherDetails can be
                            // shorter than otherRows.
                            if (details != null) {
                                otherDetails.add(new Pair(row.accountType, details));
                            }
                        }
                        // Without an own row, take the first other row that has a name or a nickname
                        ContactLabel label = null;
                        if (ownRow == null) {
                            int otherSize = otherDetails.size();
                            for (int i = 0; i < otherSize; i++) {
                                ContactId details = (ContactId) ((Pair) otherDetails.get(i)).getSecond();
                                String name = details.name;
                                ContactField nickname = details.nickname;
                                // && binds tighter than ||. A row qualifies with a non-blank name,
                                // or with any non-null nickname even when the name is null or
                                // blank.
                                if (name != null && !StringsKt.isBlank(name) || nickname != null) {
                                    label = new ContactLabel(details.name, nickname);
                                    break;
                                }
                            }
                        }
                        // Without an own row, the lowest id among the phone account's rows
                        Long phoneRawContactId = null;
                        if (ownRow == null) {
                            ArrayList phoneRows = new ArrayList();
                            Iterator iterator3 = rows.iterator();
                            while (iterator3.hasNext()) {
                                RawContactRow row = (RawContactRow) iterator3.next();
                                // A phone row must have PHONE as both its type and its name.
                                if (Intrinsics.areEqual(row.accountType, "PHONE")
                                        && Intrinsics.areEqual(row.accountName, "PHONE")) {
                                    phoneRows.add(row);
                                }
                            }
                            Iterator phoneIterator = phoneRows.iterator();
                            if (phoneIterator.hasNext()) {
                                phoneRawContactId = ((RawContactRow) phoneIterator.next()).rawContactId;
                                while (phoneIterator.hasNext()) {
                                    Long candidate = ((RawContactRow) phoneIterator.next()).rawContactId;
                                    // compareTo > 0 swaps in the smaller id. For example, ids 12,
                                    // 7, 9 leave 7.
                                    if (phoneRawContactId.compareTo(candidate) > 0) {
                                        phoneRawContactId = candidate;
                                    }
                                }
                            }
                        }
                        Long ownRawContactId = ownRow != null ? Long.valueOf(ownRow.rawContactId) : null;
                        // The own details, when present, come first, followed by the other details
                        // in row order.
                        ArrayList details = new ArrayList(CollectionsKt.plus(CollectionsKt.listOfNotNull(ownDetails), otherDetails));
                        List phoneData;
                        if (phoneRawContactId != null) {
                            Uri dataUri = ContactsContract.Data.CONTENT_URI;
                            // Reads only the mimetype and data2 columns of that one raw contact. A
                            // null data2 becomes a null Integer in the pair.
                            Cursor dataCursor = client.query(dataUri, new String[]{"mimetype", "data2"}, "raw_contact_id = ?",
                                    new String[]{String.valueOf(phoneRawContactId.longValue())}, null);
                            if (dataCursor == null) {
                                phoneData = EmptyList.INSTANCE;
                            } else {
                                List built;
                                try {
                                    List builder = CollectionsKt.createListBuilder();
                                    while (dataCursor.moveToNext()) {
                                        String mimeType = dataCursor.getString(0);
                                        Integer type = dataCursor.isNull(1) ? null : Integer.valueOf(dataCursor.getInt(1));
                                        builder.add(new Pair(mimeType, type));
                                    }
                                    built = CollectionsKt.build(builder);
                                } catch (Throwable th) {
                                    CloseableKt.closeFinally(dataCursor, th);
                                    throw th;
                                }
                                dataCursor.close();
                                // The pairs are handed to fromRows only after the cursor has been
                                // closed.
                                phoneData = ContactDataKindsCompanion.fromRows(built);
                            }
                        } else {
                            phoneData = null;
                        }
                        // When there is no phone row, or the data cursor is null, the data kinds
                        // end up as an empty list.
                        List dataKinds = phoneData == null ? EmptyList.INSTANCE : phoneData;
                        result = new RawContactSummary(ownRawContactId, label, details, phoneRawContactId, dataKinds);
                    }
                    return result;
                }
                default: {
                    ContentProviderClient client = (ContentProviderClient) obj;
                    ContentProviderOperation[] operations = new ContentProviderOperation[1];
                    // With caller_is_syncadapter set, the contacts provider does not mark the row
                    // dirty by itself, which is why dirty is written explicitly below. The account
                    // parameters name the PHONE account.
                    Uri uri = ContactsContract.RawContacts.CONTENT_URI.buildUpon()
                            .appendQueryParameter("caller_is_syncadapter", "true")
                            .appendQueryParameter("account_name", "PHONE")
                            .appendQueryParameter("account_type", "PHONE").build();
                    // Moves the raw contact from the phone account to the given account and marks it dirty
                    operations[0] = ContentProviderOperation.newUpdate(uri)
                            .withSelection("_id = ? AND account_type = ? AND account_name = ?",
                                    new String[]{String.valueOf(this.contactId), "PHONE", "PHONE"})
                            .withValue("account_type", account.type)
                            .withValue("account_name", account.name)
                            .withValue("sourceid", null)
                            .withValue("sync1", null)
                            .withValue("sync2", null)
                            .withValue("sync3", null)
                            .withValue("sync4", null)
                            .withValue("dirty", 1)
                            .build();
                    // A result array of any length other than 1 leads to false.
                    ContentProviderResult[] results = client.applyBatch(CollectionsKt.arrayListOf(operations));
                    ContentProviderResult operationResult = null;
                    if (results.length == 1) {
                        operationResult = results[0];
                    }
                    Integer count;
                    // True only when the update reports exactly one row. A count of 0 means no raw
                    // contact with that id sits in the PHONE account.
                    return operationResult != null && (count = operationResult.count) != null && count.intValue() == 1;
                }
            }
        } catch (Throwable th) {
            // Any throwable, including checked provider exceptions, is rethrown as the same
            // object.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked provider exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast performs no check and the original throwable is
        // thrown as is; the method never returns normally.
        throw (T) thrown;
    }
}

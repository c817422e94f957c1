/*
 * Function1 that takes a ContentProviderClient and writes the data items of one existing raw
 * contact in a single applyBatch call, acting as the account's sync adapter. Each item becomes one
 * or two data-row inserts through CloseHelper builders, or a generic insert built from a
 * column/value map. A final update then sets dirty=1 on the raw contact. An empty item list skips
 * all provider work and just returns Unit, and provider exceptions propagate unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.accounts.Account;
import android.content.ContentProviderClient;
import android.content.ContentProviderOperation;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

/**
 * Writes the data items of one raw contact in a single batch as sync adapter
 * and marks the raw contact dirty.
 */
public final class ContactsBatchOperation implements Function1 {

    /**
     * Account whose name and type are appended as query parameters to both the data URI and the
     * raw contacts URI.
     */
    public final Account account;

    /**
     * Existing raw contact that every insert attaches to and that the final dirty update selects
     * by _id.
     */
    public final long rawContactId;

    /**
     * Elements are read as ContactRecord in invoke, so an element of any other type fails the cast
     * during the loop.
     */
    public final ArrayList operations;

    public ContactsBatchOperation(Account account, long rawContactId, ArrayList operations) {
        this.account = account;
        this.rawContactId = rawContactId;
        this.operations = operations;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            // invoke casts its argument without a check, so it must be a ContentProviderClient.
            ContentProviderClient provider = (ContentProviderClient) arg;
            Account account = this.account;
            ArrayList operations = this.operations;
            long rawContactId = this.rawContactId;

            // With no items, nothing is written, not even the dirty flag.
            if (!operations.isEmpty()) {
                // Twice the item count plus one covers the largest case, two inserts per email
                // plus the dirty update; for example, 3 items reserve 7 slots.
                ArrayList ops = new ArrayList(operations.size() * 2 + 1);
                // caller_is_syncadapter=true, together with the account name and type, makes the
                // provider treat these inserts as sync-adapter writes for that account.
                Uri dataUri = ContactsContract.Data.CONTENT_URI.buildUpon()
                        .appendQueryParameter("caller_is_syncadapter", "true")
                        .appendQueryParameter("account_name", account.name)
                        .appendQueryParameter("account_type", account.type)
                        .build();

                for (ContactRecord dataItem : (ArrayList<ContactRecord>) operations) {
                    if (dataItem instanceof EmailRecord) {
                        EmailRecord emailItem = (EmailRecord) dataItem;
                        String value = emailItem.value;
                        // Emails produce two operations: the email row (type argument 3, flag
                        // false) and then an extra row built from the same value.
                        ops.add(CloseHelper.buildEmailInsert(dataUri, rawContactId,
                                value, 3, false));
                        ops.add(CloseHelper.buildEmailExtraInsert(dataUri, rawContactId,
                                value));

                    } else if (dataItem instanceof PhoneRecord) {
                        PhoneRecord sanitized = (PhoneRecord) dataItem;
                        // Phone, address, organization, note and instant-message items each add
                        // exactly one insert.
                        ops.add(CloseHelper.buildSummaryInsert(dataUri, rawContactId,
                                sanitized.phone, false));

                    } else if (dataItem instanceof AddressRecord) {
                        AddressRecord adr = (AddressRecord) dataItem;
                        ops.add(CloseHelper.buildAddressInsert(dataUri, rawContactId,
                                adr.address, false));

                    } else if (dataItem instanceof OrganizationRecord) {
                        OrganizationRecord org = (OrganizationRecord) dataItem;
                        ops.add(CloseHelper.buildOrganizationInsert(dataUri, rawContactId,
                                org.organization));

                    } else if (dataItem instanceof NoteRecord) {
                        NoteRecord note = (NoteRecord) dataItem;
                        ops.add(CloseHelper.buildNoteInsert(dataUri, rawContactId,
                                note.value));

                    } else if (dataItem instanceof InstantMessageRecord) {
                        InstantMessageRecord contact = (InstantMessageRecord) dataItem;
                        ops.add(CloseHelper.buildIdentityInsert(dataUri, rawContactId,
                                contact.im));

                    } else {
                        // Remaining item types are inserted from a column/value map
                        Map extraValues;
                        // Birthday and anniversary items both go through eventValues and differ
                        // only in the first argument, 3 versus 1.
                        if (dataItem instanceof BirthdayRecord) {
                            extraValues = CloseHelper.eventValues(3,
                                    ((BirthdayRecord) dataItem).value);
                        } else if (dataItem instanceof AnniversaryRecord) {
                            extraValues = CloseHelper.eventValues(1,
                                    ((AnniversaryRecord) dataItem).value);
                        } else if (dataItem instanceof NicknameRecord) {
                            extraValues = CloseHelper.nicknameValues(
                                    ((NicknameRecord) dataItem).value);
                        } else if (dataItem instanceof WebsiteRecord) {
                            extraValues = CloseHelper.websiteValues(
                                    ((WebsiteRecord) dataItem).value);
                        } else {
                            // Any other ContactRecord subtype yields a null map and adds no
                            // operation.
                            extraValues = null;
                        }
                        if (extraValues != null) {
                            // Each map-based insert sets raw_contact_id first and then copies
                            // every map entry as a column value.
                            ContentProviderOperation.Builder builder =
                                    ContentProviderOperation.newInsert(dataUri)
                                            .withValue("raw_contact_id", rawContactId);
                            for (Map.Entry entry :
                                    (Set<Map.Entry>) extraValues.entrySet()) {
                                builder.withValue((String) entry.getKey(), entry.getValue());
                            }
                            ContentProviderOperation operation = builder.build();
                            ops.add(operation);
                        }
                    }
                }

                // Mark the raw contact dirty
                Uri rawContactsUri = ContactsContract.RawContacts.CONTENT_URI.buildUpon()
                        .appendQueryParameter("caller_is_syncadapter", "true")
                        .appendQueryParameter("account_name", account.name)
                        .appendQueryParameter("account_type", account.type)
                        .build();
                ops.add(ContentProviderOperation.newUpdate(rawContactsUri)
                        .withSelection("_id = ?", new String[]{String.valueOf(rawContactId)})
                        .withValue("dirty", Integer.valueOf(1))
                        .build());

                // applyBatch takes an ArrayList of ContentProviderOperation, so the untyped list
                // is copied into a typed one; the returned results are not used.
                ArrayList<ContentProviderOperation> batch = new ArrayList<ContentProviderOperation>(ops);
                provider.applyBatch(batch);
            }

            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows RemoteException or OperationApplicationException from
            // applyBatch without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

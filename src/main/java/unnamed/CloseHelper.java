package unnamed;

import android.accounts.Account;
import android.content.ContentProviderOperation;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the contacts provider operations of the sync's Commands. Every write goes as the account's
 * sync adapter, so the provider leaves the dirty flag alone and deletes rows outright. The Data
 * rows use the columns ContactBuilder reads back, so a written row reads back the same.
 */
public final class CloseHelper {
    private CloseHelper() {
    }

    /**
     * An insert is a raw contact (sourceid = the Proton id) and its Data rows, which point at it by
     * back reference: backRefOffset is the raw contact insert's index in the batch. An update
     * replaces all Data rows of the raw contact; a delete removes the raw contact by sourceid.
     */
    public static List<ContentProviderOperation> buildOperations(Account account, Command command, int backRefOffset) {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        if (command instanceof InsertContact) {
            ContactRow row = ((InsertContact) command).row;
            ops.add(ContentProviderOperation.newInsert(asSyncAdapter(ContactsContract.RawContacts.CONTENT_URI, account))
                    .withValue("account_name", account.name)
                    .withValue("account_type", account.type)
                    .withValue("sourceid", row.sourceId)
                    .build());
            for (ContentProviderOperation.Builder data : dataRows(account, row)) {
                ops.add(data.withValueBackReference("raw_contact_id", backRefOffset).build());
            }
        } else if (command instanceof UpdateContact) {
            UpdateContact update = (UpdateContact) command;
            String rawContactId = String.valueOf(update.rawContactId);
            ops.add(ContentProviderOperation.newDelete(asSyncAdapter(ContactsContract.Data.CONTENT_URI, account))
                    .withSelection("raw_contact_id = ?", new String[]{rawContactId})
                    .build());
            for (ContentProviderOperation.Builder data : dataRows(account, update.row)) {
                ops.add(data.withValue("raw_contact_id", update.rawContactId).build());
            }
        } else if (command instanceof DeleteContact) {
            ops.add(ContentProviderOperation.newDelete(asSyncAdapter(ContactsContract.RawContacts.CONTENT_URI, account))
                    .withSelection("sourceid = ? AND account_type = ? AND account_name = ?",
                            new String[]{((DeleteContact) command).sourceId, account.type, account.name})
                    .build());
        }
        return ops;
    }

    private static Uri asSyncAdapter(Uri uri, Account account) {
        return uri.buildUpon()
                .appendQueryParameter("caller_is_syncadapter", "true")
                .appendQueryParameter("account_name", account.name)
                .appendQueryParameter("account_type", account.type)
                .build();
    }

    /** The Data inserts of one row, still without their raw_contact_id. */
    private static List<ContentProviderOperation.Builder> dataRows(Account account, ContactRow row) {
        Uri uri = asSyncAdapter(ContactsContract.Data.CONTENT_URI, account);
        ArrayList<ContentProviderOperation.Builder> rows = new ArrayList<>();
        ContactField name = row.structuredName;
        if (row.displayName != null || name != null) {
            ContentProviderOperation.Builder data = insert(uri, "vnd.android.cursor.item/name").withValue("data1", row.displayName);
            if (name != null) {
                data.withValue("data2", name.givenName).withValue("data3", name.familyName).withValue("data4", name.prefix)
                        .withValue("data5", name.middleName).withValue("data6", name.suffix);
            }
            rows.add(data);
        }
        for (Object item : row.emails) {
            String address = (String) item;
            rows.add(insert(uri, "vnd.android.cursor.item/email_v2").withValue("data1", address)
                    .withValue("data2", row.getEmailType(address).code));
        }
        for (Object item : row.phones) {
            ContactSummary phone = (ContactSummary) item;
            rows.add(insert(uri, "vnd.android.cursor.item/phone_v2").withValue("data1", phone.number)
                    .withValue("data2", phone.source.code).withValue("is_primary", phone.primary ? 1 : 0));
        }
        for (Object item : row.addresses) {
            ContactDetails address = (ContactDetails) item;
            rows.add(insert(uri, "vnd.android.cursor.item/postal-address_v2").withValue("data2", address.type.code)
                    .withValue("data4", address.street).withValue("data5", address.extended)
                    .withValue("data6", address.neighborhood).withValue("data7", address.locality)
                    .withValue("data8", address.region).withValue("data9", address.postalCode)
                    .withValue("data10", address.country).withValue("is_primary", address.primary ? 1 : 0));
        }
        OrganizationData organization = row.organization;
        if (organization != null) {
            rows.add(insert(uri, "vnd.android.cursor.item/organization").withValue("data1", organization.company)
                    .withValue("data4", organization.title).withValue("data5", organization.department));
        }
        for (Object note : row.notes) {
            rows.add(insert(uri, "vnd.android.cursor.item/note").withValue("data1", note));
        }
        for (Object item : row.imAccounts) {
            ContactIdentity im = (ContactIdentity) item;
            rows.add(insert(uri, "vnd.android.cursor.item/im").withValue("data1", im.handle)
                    .withValue("data5", im.protocol.code).withValue("data6", im.label).withValue("data2", im.type.code));
        }
        for (Object nickname : row.nicknames) {
            rows.add(insert(uri, "vnd.android.cursor.item/nickname").withValue("data1", nickname));
        }
        for (Object website : row.websites) {
            rows.add(insert(uri, "vnd.android.cursor.item/website").withValue("data1", website));
        }
        // Event type 3 is the birthday, 1 the anniversary.
        if (row.birthday != null) {
            rows.add(insert(uri, "vnd.android.cursor.item/contact_event").withValue("data1", row.birthday).withValue("data2", 3));
        }
        if (row.anniversary != null) {
            rows.add(insert(uri, "vnd.android.cursor.item/contact_event").withValue("data1", row.anniversary).withValue("data2", 1));
        }
        if (row.photo != null) {
            rows.add(insert(uri, "vnd.android.cursor.item/photo").withValue("data15", row.photo.bytes));
        }
        for (Object groupRowId : row.groupRowIds) {
            rows.add(insert(uri, "vnd.android.cursor.item/group_membership").withValue("data1", groupRowId));
        }
        return rows;
    }

    private static ContentProviderOperation.Builder insert(Uri uri, String mimeType) {
        return ContentProviderOperation.newInsert(uri).withValue("mimetype", mimeType);
    }
}

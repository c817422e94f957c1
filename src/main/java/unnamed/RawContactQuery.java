/*
 * Holds a contacts provider client together with the fixed projection and data mime types that the
 * linked-contacts scan queries with. Only the client belongs to an instance; the two lists are
 * shared static constants.
 */
package unnamed;

import android.content.ContentProviderClient;
import android.provider.ContactsContract;

import java.util.Arrays;
import java.util.Collection;

/**
 * The queries of the linked-contacts scan (DispatchFunction3 kind 21): the raw contact columns it
 * reads by position, and the data kinds it reads per raw contact, the ones the linked import moves.
 */
public final class RawContactQuery {
    /** _id, contact_id, account_name, account_type, display_name, sourceid: indexes 0 to 5. */
    public static final String[] PROJECTION = {"_id", "contact_id", "account_name", "account_type", "display_name", "sourceid"};

    /**
     * Arrays.asList gives a fixed-size list: nothing can be added or removed. It holds ten kinds,
     * from structured name to website.
     */
    public static final Collection MIME_TYPES = Arrays.asList(
            ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE);

    /**
     * The client is stored as given; this class neither opens nor closes it.
     */
    public final ContentProviderClient client;

    public RawContactQuery(ContentProviderClient client) {
        this.client = client;
    }
}

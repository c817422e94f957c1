/*
 * Writes back to the provider after a push with one update on the raw contact row, which sets its
 * server id and clears its dirty flag.
 */
package unnamed

import android.accounts.Account
import android.content.ContentProviderClient
import android.content.ContentValues
import android.provider.ContactsContract

/** Marks a raw contact as synced with a Proton contact once the push has created or updated it. */
class ContactsAccountPatcher(@JvmField val client: ContentProviderClient) {

    /**
     * Sets the raw contact's sourceid to the Proton id and clears its dirty flag, as the sync
     * adapter, so the provider neither marks it dirty again nor the next scan picks it up.
     */
    fun patch(account: Account, rawContactId: Long, protonId: String) {
        // The account name and type on the URI say which account's raw contact is being written.
        val uri = ContactsContract.RawContacts.CONTENT_URI.buildUpon()
            .appendQueryParameter("caller_is_syncadapter", "true")
            .appendQueryParameter("account_name", account.name)
            .appendQueryParameter("account_type", account.type)
            .build()
        val values = ContentValues()
        values.put("sourceid", protonId)
        values.put("dirty", 0)
        // The count of updated rows is ignored, so an id that matches no row is a silent no-op.
        client.update(uri, values, "_id = ?", arrayOf(rawContactId.toString()))
    }
}

/*
 * Reads from the contacts provider through the sync's client. loadContact feeds every Data row of
 * one raw contact to a ContactBuilder, and existsById checks whether a live raw contact of the
 * account already carries a given server id.
 */
package unnamed

import android.content.ContentProviderClient
import android.provider.ContactsContract

/** Reads one raw contact of the sync's provider back as a ContactRow. */
class ContactMatcher(@JvmField val resolver: ContentProviderClient) {

    /**
     * The raw contact's Data rows through ContactBuilder (group memberships included), with
     * sourceId as the row's sourceId; null when the rows make no contact.
     */
    fun loadContact(sourceId: String, rawContactId: Long): ContactRow? {
        val builder = ContactBuilder(true)
        // A null cursor returns null without building anything. An empty cursor still reaches
        // build, which then decides the result.
        resolver.query(
            ContactsContract.Data.CONTENT_URI,
            ContactColumns.dataProjection,
            "raw_contact_id = ?",
            arrayOf(rawContactId.toString()),
            null,
        )?.use { cursor ->
            val columns = ContactColumns(cursor)
            // No sort order is passed, so rows arrive in the provider's order. The builder
            // collects all of them before build runs.
            while (cursor.moveToNext()) builder.readRow(cursor, columns)
        } ?: return null
        return builder.build(sourceId)
    }

    /** Whether the account has a raw contact, not deleted, with this Proton id as its sourceid. */
    fun existsById(account: android.accounts.Account, protonId: String): Boolean =
        resolver.query(
            ContactsContract.RawContacts.CONTENT_URI,
            arrayOf("_id"),
            "account_type = ? AND account_name = ? AND sourceid = ? AND deleted = 0",
            arrayOf(account.type, account.name, protonId),
            null,
        )?.use { it.moveToFirst() } ?: false
}

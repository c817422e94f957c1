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
        resolver.query(
            ContactsContract.Data.CONTENT_URI,
            ContactColumns.dataProjection,
            "raw_contact_id = ?",
            arrayOf(rawContactId.toString()),
            null,
        )?.use { cursor ->
            val columns = ContactColumns(cursor)
            while (cursor.moveToNext()) builder.readRow(cursor, columns)
        } ?: return null
        return builder.build(sourceId)
    }
}

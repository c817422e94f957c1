/*
 * Finds raw contacts with local changes through a ContentProviderClient. readAll runs its work
 * inside a coroutine scope through ContactsAccountCoroutine. AccountDelegateCompanion.readRows
 * turns a cursor with PROJECTION's columns into ContactRef values.
 */
package unnamed

import android.accounts.Account
import android.content.ContentProviderClient
import android.database.Cursor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** One raw contact with local changes: its row id, its Proton id (sourceid) if it has one, and whether it was deleted. */
data class ContactRef(@JvmField val rowId: Long, @JvmField val protonId: String?, @JvmField val deleted: Boolean)

/** Finds the account's raw contacts the user changed on the phone (the push's scan). */
class AccountDelegate(@JvmField val client: ContentProviderClient) {

    /** The account's dirty or deleted raw contacts (the body is ContactsAccountCoroutine kind 9). */
    @Suppress("UNCHECKED_CAST")
    suspend fun readAll(account: Account): List<ContactRef> =
        coroutineScope(ContactsAccountCoroutine(this, account, null, 9.toByte()) as suspend CoroutineScope.() -> List<ContactRef>)

    companion object {
        /** The columns readRows reads, in its order. */
        @JvmField
        val PROJECTION = arrayOf("_id", "sourceid", "deleted")
    }
}

object AccountDelegateCompanion {
    /** The rows of a PROJECTION query; only a deleted value of 1 counts as deleted. */
    @JvmStatic
    fun readRows(cursor: Cursor): List<ContactRef> {
        // Sized from the cursor's row count so the list does not grow while copying.
        val rows = ArrayList<ContactRef>(cursor.count)
        // Starting before the first row, moveToNext visits every row once; an empty cursor gives
        // an empty list.
        while (cursor.moveToNext()) {
            // Columns are read by index 0, 1, 2, which holds only while PROJECTION keeps _id,
            // sourceid, deleted in that order. A null sourceid becomes a null protonId.
            rows.add(ContactRef(cursor.getLong(0), if (cursor.isNull(1)) null else cursor.getString(1), cursor.getInt(2) == 1))
        }
        return rows
    }
}

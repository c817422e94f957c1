/*
 * Reads and reconciles the account's contact groups through a ContentProviderClient. loadGroups
 * queries the Groups table for the account's rows not marked deleted and keys them by sourceid.
 * sync hands the reconciling to a coroutine body of kind 4 and returns the resulting map in the
 * same shape. ContactEvents is only an alias, so both names refer to this one class.
 */
package unnamed

import android.accounts.Account
import android.content.ContentProviderClient
import android.provider.ContactsContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** The group writer ContactSyncHelper.prepareSync hands the pull (ContactEvents there). */
typealias ContactEvents = GroupsRepository

/** The account's contact groups, one per Proton contact group (label), matched by sourceid. */
class GroupsRepository(@JvmField val client: ContentProviderClient) {

    /** sourceid -> group row id of the account's groups that are not deleted. */
    fun loadGroups(account: Account): Map<String, Long> {
        // LinkedHashMap keeps the query's row order. If two rows share a sourceid, the later row's
        // id overwrites the earlier one.
        val groups = LinkedHashMap<String, Long>()
        // A null cursor from the client leaves the map empty instead of throwing. use closes the
        // cursor even when reading a row fails.
        client.query(
            ContactsContract.Groups.CONTENT_URI,
            arrayOf("_id", "sourceid"),
            "account_type = ? AND account_name = ? AND deleted = 0",
            arrayOf(account.type, account.name),
            null,
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Groups the user made on the phone have no sourceid and are not Proton's.
                if (!cursor.isNull(1)) groups[cursor.getString(1)] = cursor.getLong(0)
            }
        }
        return groups
    }

    /**
     * Makes the account's groups the desired ones (the body is AccountContactsSyncCoroutine
     * state 4) and returns them as loadGroups does.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun sync(account: Account, desired: List<GroupSpec>): Map<String, Long> =
        coroutineScope(AccountContactsSyncCoroutine(this, account, desired, null, 4.toByte()) as suspend CoroutineScope.() -> Map<String, Long>)
}

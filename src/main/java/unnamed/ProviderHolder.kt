/*
 * Wraps one provider client for the account's raw contacts. write hands the client, the account
 * and the commands to an AccountContactsSyncCoroutine of kind 3 inside coroutineScope, and count
 * queries raw contact ids directly. The client belongs to whoever built the holder; nothing here
 * closes it.
 */
package unnamed

import android.accounts.Account
import android.content.ContentProviderClient
import android.provider.ContactsContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** The writer of the account's raw contacts (RawContactsWriter in ContactSyncHelper). */
typealias RawContactsWriter = ProviderHolder

/** The account's raw contacts through a provider client: the sync writes them, sign-out (ContactsAccountCoroutine kind 0) deletes them. */
class ProviderHolder(@JvmField val client: ContentProviderClient) {

    /**
     * Applies the commands in batches of at most 450 provider operations (the body is
     * AccountContactsSyncCoroutine state 3); returns the inserted, updated and deleted counts.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun write(account: Account, commands: List<Command>): ApplyResult =
        coroutineScope(AccountContactsSyncCoroutine(this, account, commands, null, 3.toByte()) as suspend CoroutineScope.() -> ApplyResult)

    /**
     * The live (not deleted) raw contacts of the account type, of one account when [account] is
     * given, of all accounts of that type when it is null (AccountContactsSyncCoroutine's default
     * body, for AccountLookupCoroutine).
     */
    fun count(account: Account?, accountType: String): Int {
        // deleted = 0 leaves out raw contacts that are marked deleted but not yet removed.
        val selection = StringBuilder("account_type = ? AND deleted = 0")
        val args = arrayListOf(accountType)
        // With an account its name is added as a second argument, so args become [accountType,
        // name].
        if (account != null) {
            selection.append(" AND account_name = ?")
            args.add(account.name)
        }
        // Only _id is projected because just the row count is used; use closes the cursor, and a
        // null cursor counts as 0.
        return client.query(ContactsContract.RawContacts.CONTENT_URI, arrayOf("_id"), selection.toString(), args.toTypedArray(), null)
            ?.use { it.count } ?: 0
    }
}

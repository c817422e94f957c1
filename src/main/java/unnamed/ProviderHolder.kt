package unnamed

import android.accounts.Account
import android.content.ContentProviderClient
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
}

package unnamed

import android.accounts.Account
import android.content.ContentProviderClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the [AccountSyncOperation] for an account on the IO dispatcher and
 * returns its result. [variant] selects which operation is run.
 */
class AccountSyncCoroutine(
    private val provider: ContentProviderClient,
    private val variant: Byte,
) {
    suspend operator fun invoke(account: Account, token: String): Any? =
        when (variant.toInt()) {
            // Variant 0 selects operation 0, and every other value, negatives included, selects
            // operation 1.
            0 -> withContext(Dispatchers.IO, AccountSyncOperation(provider, account, token, 0))
            else -> withContext(Dispatchers.IO, AccountSyncOperation(provider, account, token, 1))
        }
}

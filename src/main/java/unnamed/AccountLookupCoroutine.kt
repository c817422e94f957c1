/*
 * Runs an AccountContactsSyncCoroutine on the IO dispatcher for the given account type. The type
 * byte decides whether a missing account is allowed and whether the result is converted to Int.
 */
package unnamed

import android.accounts.Account
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AccountLookupCoroutine(
    val type: Byte,
    val context: Context,
    val account: Account?
) {
    suspend fun run(accountType: String): Any? {
        return when (type) {
            (0).toByte() -> {
                // Type 0 passes the account through even when it is null and returns the block's
                // result unchanged.
                withContext(Dispatchers.IO, AccountContactsSyncCoroutine(context, account, accountType, null, 5.toByte()) as suspend CoroutineScope.() -> Any?)
            }
            else -> {
                // Any other type needs an account. With none, it returns 0 without starting work;
                // otherwise the result must be a Number.
                val lookup = account ?: return 0
                val result = withContext(Dispatchers.IO, AccountContactsSyncCoroutine(context, lookup, accountType, null, 5.toByte()) as suspend CoroutineScope.() -> Any?)
                (result as Number).toInt()
            }
        }
    }
}

package unnamed

import android.accounts.Account
import android.content.Context

class AccountLookupCoroutine(
    val type: Byte,
    val context: Context,
    val account: Account?
) {
    suspend fun run(accountType: String): Any? {
        return when (type) {
            (0).toByte() -> {
                // Type 0 passes the account even when null and returns the raw result.
                Coroutines.runOn(CoroutineContexts.io, AccountContactsSyncCoroutine(context, account, accountType, null, 5.toByte()))
            }
            else -> {
                // A null account returns 0 without starting the lookup.
                val lookup = account ?: return 0
                val result = Coroutines.runOn(CoroutineContexts.io, AccountContactsSyncCoroutine(context, lookup, accountType, null, 5.toByte()))
                (result as Number).toInt()
            }
        }
    }
}

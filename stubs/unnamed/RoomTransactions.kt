// Stand-ins for Room's transaction coroutine parts as SwitchingSuspendLambda 8 (the body of
// RoomDatabase.startTransactionCoroutine) names them: the database's thread local of the suspending
// transaction (TransactionDatabase), TransactionElement (internal to Room), CoroutineContext.plus
// on a holder (ContextFunctions) and kotlinx's ThreadLocalElement (internal to kotlinx; made by the
// public asContextElement). The app's transactions run in Room itself, which never calls these.
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.asContextElement

class TransactionDatabase {
    @JvmField
    val suspendingTransactionContext = ThreadLocal<CoroutineContext>()
}

class TransactionElement(@JvmField val transactionDispatcher: CoroutineDispatcher) :
    AbstractCoroutineContextElement(TransactionElement) {
    companion object Key : CoroutineContext.Key<TransactionElement>
}

object ContextFunctions {
    @JvmStatic
    fun plus(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first + second
}

@Suppress("FunctionName")
fun <T> ThreadLocalElement(value: T, threadLocal: ThreadLocal<T>): ThreadContextElement<T> =
    threadLocal.asContextElement(value)

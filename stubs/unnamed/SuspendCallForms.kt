// Stands in for the compiled form of calls the first commit's Kotlin state machines write out by
// hand: a suspend call with the caller's continuation as a last argument (returning the value or
// COROUTINE_SUSPENDED), CoroutineScope.coroutineContext as a getter call, and resuming a
// continuation with a plain value. Each hands on to the real function.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
fun callSuspending(continuation: Continuation<*>, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

fun <T> Flow<T>.collect(collector: FlowCollector<T>, continuation: Continuation<*>): Any? =
    callSuspending(continuation) { collect(collector) }

fun <E> ReceiveChannel<E>.receive(continuation: Continuation<*>): Any? =
    callSuspending(continuation) { receive() }

fun CoroutineScope.coroutineContext(): CoroutineContext = coroutineContext

/** Result.success(value) handed to resumeWith. */
fun <T> Continuation<T>.resumeWith(value: Any?) {
    @Suppress("UNCHECKED_CAST")
    resumeWith(Result.success(value as T))
}

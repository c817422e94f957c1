// Stands in for what RoutineContinuation (the first commit's copy of kotlinx.coroutines' MutexImpl
// lock continuation) names: MutexImpl (MutexHolder, here over a real kotlinx Mutex: lock(owner)
// suspends on it), the continuation it completes (ContinuationCallback) and the state machine's
// spilled locals (PendingAction, MutexWaiter, LockSlot; none is read). The app uses kotlinx's Mutex.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.sync.Mutex

class MutexHolder {
    @JvmField
    val mutex: Mutex = Mutex()

    companion object {
        @JvmStatic
        fun lock(holder: MutexHolder, owner: Any?, continuation: Continuation<*>): Any? {
            val run: suspend () -> Unit = { holder.mutex.lock(owner) }
            @Suppress("UNCHECKED_CAST")
            return run.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
        }
    }
}

interface ContinuationCallback : Continuation<Any?>

open class PendingAction

open class MutexWaiter

open class LockSlot

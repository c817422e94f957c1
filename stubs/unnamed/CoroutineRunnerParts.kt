// Stands in for the parts AbstractCoroutineRunner names: the buffer of pending actions it keeps and
// runs in order (BatchingCallback; its companion's dispatchAll takes one as ActionBatch), the body it
// hands coroutineScope (ScopedTask, a merged suspend lambda, kind 26: runs the raw suspend block in
// the scope) and the type of its handler (UpdateHandler, no member called).
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class BatchingCallback(capacity: Int) {
    @JvmField val actions = ArrayList<Runnable>(capacity)
}

typealias ActionBatch = BatchingCallback

class ScopedTask(
    @JvmField val runner: AbstractCoroutineRunner,
    private val block: (Any?, Any?) -> Any?,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        suspendCoroutineUninterceptedOrReturn { continuation -> block(scope, continuation) }
}

interface UpdateHandler

// Stand-in for kotlinx.coroutines.flow.internal.ThrowingCollector (internal to kotlinx, so not
// reachable from here): a FlowCollector that holds the error a failed downstream left and
// rethrows it on any emit.
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FailedCollector(@JvmField val error: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw error
    }
}

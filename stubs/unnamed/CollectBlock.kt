// Stands in for kotlinx.coroutines' private body of ChannelFlowTransformLatest.flowCollect, which
// FlowTransform (a copy of that class) runs in coroutineScope: it collects the upstream and runs the
// transform on each value in a child started at once, after cancelling and joining the child of the
// value before. The upstream is ChannelFlowOperator's protected `flow`, which FlowTransform hands on.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class CollectBlock(
    private val owner: FlowTransform,
    private val collector: FlowCollector<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val upstream = owner.upstream() as Flow<Any?>
        @Suppress("UNCHECKED_CAST")
        val transform = owner.transform as suspend FlowCollector<Any?>.(Any?) -> Unit
        var previous: Job? = null
        upstream.collect { value ->
            previous?.apply {
                // Uses a plain cancel(), while kotlinx cancels the previous child with its
                // internal ChildCancelledException.
                cancel()
                join()
            }
            previous = scope.launch(start = CoroutineStart.UNDISPATCHED) { collector.transform(value) }
        }
    }
}

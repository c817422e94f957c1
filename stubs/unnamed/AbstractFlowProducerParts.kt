// Stands in for the work-runtime and kotlinx.coroutines internals AbstractFlowProducer (a copy of
// work-runtime's network ConstraintController) names: the controller interface (FlowProducer), its
// constraint tracker (FlowContext), the producer scope (FlowScope), callbackFlow's builder
// (FlowChannel: block, context, capacity, overflow), the callbackFlow body (SuspendBlock), the empty
// coroutine context (EmptyBuffer) and the network state (FlowItem). Nothing runs them.
package unnamed

import kotlinx.coroutines.channels.BufferOverflow

interface FlowProducer {
    fun produce(scope: FlowScope): FlowChannel

    fun matches(workSpec: androidx.work.impl.model.WorkSpec): Boolean
}

open class FlowContext

interface FlowScope

class FlowChannel(val block: SuspendBlock, val context: EmptyBuffer, val capacity: Int, val onBufferOverflow: BufferOverflow)

class SuspendBlock(val owner: Any, val completion: Any?, val kind: Byte)

object EmptyBuffer

class FlowItem(@JvmField val enabled: Boolean, @JvmField val available: Boolean, @JvmField val overridden: Boolean)

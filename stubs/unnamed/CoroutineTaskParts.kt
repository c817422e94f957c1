// Stand-ins for the toolkit and Room parts CoroutineTask's kinds 3 and 10 name (no caller in the tree
// runs those kinds): IndicatorNode, the node kind 3 animates on each event it receives (EventValue, a
// Compose Interaction), and SyncSource, Room's TriggerBasedInvalidationTracker (internal to Room),
// whose check of the changed tables kind 10 runs in an IMMEDIATE transaction.
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.Continuation

interface EventValue

class IndicatorNode(@JvmField val density: DensityValues, @JvmField val target: Any?) {
    @JvmField var activeJob: Job? = null
    @JvmField val events: Channel<Any?> = Channel(Channel.UNLIMITED)

    /** Nothing is drawn here, so an animation ends at once. */
    @Suppress("UNUSED_PARAMETER")
    fun animate(target: Any?, value: EventValue, largePx: Float, smallPx: Float, continuation: Continuation<*>): Any? = Unit
}

interface SyncSource {
    suspend fun checkInvalidatedTables(): Set<Int>
}

// Stands in for kotlinx.coroutines' StateFlowImpl.updateState(expectedState, newState), internal to
// kotlinx, as SwitchingSuspendLambda calls it on a MutableStateFlow (SharedStateFlow): a plain set
// when expectedState is null, else a compare-and-set. Moves to stubs/ when its caller builds.
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

typealias SharedStateFlow = MutableStateFlow<Any?>

/** The upstream a shared state flow collects (SwitchingSuspendLambda 3, kotlinx's launchSharing). */
typealias UpstreamFlow = Flow<Any?>

@Suppress("UNCHECKED_CAST")
fun MutableStateFlow<*>.updateState(expectedState: Any?, newState: Any?): Boolean {
    val flow = this as MutableStateFlow<Any?>
    if (expectedState == null) {
        flow.value = newState
        return true
    }
    return flow.compareAndSet(expectedState, newState)
}

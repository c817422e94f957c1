// Stands in for kotlinx.coroutines' StateFlowImpl.updateState(expectedState, newState), internal to
// kotlinx, as SwitchingSuspendLambda calls it on a MutableStateFlow: a plain set
// when expectedState is null, else a compare-and-set.
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

@Suppress("UNCHECKED_CAST")
fun MutableStateFlow<*>.updateState(expectedState: Any?, newState: Any?): Boolean {
    val flow = this as MutableStateFlow<Any?>
    if (expectedState == null) {
        flow.value = newState
        return true
    }
    return flow.compareAndSet(expectedState, newState)
}

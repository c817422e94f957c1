// Stands in for what ReplayCacheResetCoroutine (the first commit's copy of kotlinx.coroutines'
// StartedWhileSubscribed command flow) names: StartedWhileSubscribed itself (ReplayOwner, no member
// read) and the FlowCollector of SharingCommand it emits to (CommandCollector). ReplayEventType is
// kotlinx's SharingCommand (import alias there). The app uses SharingStarted.WhileSubscribed itself.
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

open class ReplayOwner

interface CommandCollector : FlowCollector<SharingCommand>

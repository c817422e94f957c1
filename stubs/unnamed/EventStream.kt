// Stand-ins for the event stream SwitchingSuspendLambda 2 forwards: its events (data, closed,
// error) and the source whose channel delivers them.
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel

open class StreamEvent

class StreamDataEvent(@JvmField val data: Any?) : StreamEvent()

class StreamClosedEvent : StreamEvent()

class StreamErrorEvent(@JvmField val error: Throwable) : StreamEvent()

class EventSource(@JvmField val channel: ReceiveChannel<StreamEvent>?)

package unnamed

import unnamed.EventPass as SourceState
import unnamed.PointerScope as EventAwaitScope

/**
 * Waits for every event in the initial pass and reports to [listener]
 * whether the event fails [InputEventChecker.allEventsFromSources].
 * Never returns.
 */
class FlowCollectCoroutine(
    private val listener: ProgressListener,
) {
    suspend fun collect(scope: EventAwaitScope) {
        while (true) {
            val event = scope.awaitEvent(SourceState.Initial)
            // Reports true when the event is not entirely from sources. The loop ends only through
            // cancellation.
            listener.update(!InputEventChecker.allEventsFromSources(event))
        }
    }
}

/** The stand-in pointer scope's name for awaiting an event in a pass. */
private suspend fun EventAwaitScope.awaitEvent(pass: SourceState): PointerEventData = awaitPointerEvent(pass)

private fun ProgressListener.update(value: Any?) = invoke(value)

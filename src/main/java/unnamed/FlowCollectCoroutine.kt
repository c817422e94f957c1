package unnamed

/**
 * Waits for every event in the initial pass and reports to [listener]
 * whether the event fails [InputEventChecker.allEventsFromSources].
 * Never returns.
 */
class FlowCollectCoroutine(
    private val listener: (Any?) -> Any?,
) {
    suspend fun collect(scope: EventAwaitScope) {
        while (true) {
            val event = scope.awaitEvent(SourceState.Initial)
            // Reports true when the event is not entirely from sources. The loop ends only through
            // cancellation.
            listener.invoke(!InputEventChecker.allEventsFromSources(event))
        }
    }
}

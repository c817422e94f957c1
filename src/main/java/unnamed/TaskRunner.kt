package unnamed

import unnamed.Bounds as OptionalHolder

class TaskRunner {
    val items = NodeList(arrayOfNulls(16))

    suspend fun runAll(uq: OptionalHolder) {
        val content = items.content
        val size = items.size
        // Only the first size slots hold tasks. Later slots may be null.
        for (i in 0 until size) {
            (content[i] as SuspendTask).runWith(CompositeAction(uq, 5))
        }
    }
}

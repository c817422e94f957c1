package unnamed

import unnamed.Bounds as OptionalHolder

class TaskRunner {
    val items = NodeList(arrayOfNulls<SuspendTask>(16))

    suspend fun runAll(uq: OptionalHolder) {
        val content = items.content
        val size = items.size
        // Only the first size slots hold tasks. Later slots may be null.
        for (i in 0 until size) {
            (content[i] as SuspendTask).runWith(CompositeAction(uq, 5))
        }
    }
}

/** Compose's MutableVector<T> over a T array; the stand-in NodeList holds it as Array<Any?>. */
@Suppress("UNCHECKED_CAST")
private fun NodeList(content: Array<SuspendTask?>): NodeList = NodeList(content as Array<Any?>)

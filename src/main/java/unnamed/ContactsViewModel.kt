/*
 * Declares the contacts screen's model and the objects one load needs. A ContactsLoadTask bundles
 * the model, the id, the screen state and a listener for that id, and runs as a suspend block in
 * the model's scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The contacts screen's model as AdaptedFunction kind 14 uses it, and no other code: when the
 * screen's [ContactsState] is at hand it launches a [ContactsLoadTask] for the given id in its
 * [scope], with a [ContactsListener] for that id. The load's own steps are nowhere in the tree.
 */
class ContactsViewModel(val scope: CoroutineScope)

/** What the contacts screen provides to its model (read under [ContactsStateKey]). */
class ContactsState

object ContactsStateKey

class ContactsListener(@JvmField val model: ContactsViewModel, @JvmField val id: Long)

class ContactsLoadTask(
    @JvmField val model: ContactsViewModel,
    @JvmField val id: Long,
    @JvmField val state: ContactsState,
    @JvmField val listener: ContactsListener,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}

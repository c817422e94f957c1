// Stand-ins for the Compose runtime parts whose apply-observer and remember callbacks SwitchLambda's
// cases 3, 13, 14, 25 and 26 hold: the observer table and its pending continuations (TableHolder),
// the Recomposer (ViewTagOwner, RecomposerState), ScatterSetWrapper (SetWrapper), a state read
// check (Selectable), a snapshot-flow waiter (WaiterHolder), SnapshotStateObserver's pending
// changes (Listeners), and the remember-observer bookkeeping (EventSubscriber, Subscription,
// Message, NodeList). The stand-in composer never registers an apply observer, so nothing here is
// ever handed a change.
package unnamed

import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableStateFlow

class TableHolder {
    @JvmField val lock = Any()
    @JvmField val table = MutableScatterMap<Any, Any>()
    @JvmField val pending = MutableScatterSet<Any>()
}

/** Recomposer.State, in its order: only Idle and above take changes. */
enum class RecomposerState { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }

class ViewTagOwner {
    @JvmField val lock = Any()
    @JvmField val stateFlow = MutableStateFlow(RecomposerState.Inactive)
    @JvmField val pending = MutableScatterSet<Any>()
    @JvmField var effectJob: kotlinx.coroutines.Job? = null
    @JvmField var workContinuation: Any? = null
    @JvmField var closeCause: Throwable? = null

    /** The work continuation to resume; none, as the stand-in schedules no recomposition. */
    fun newContinuation(): Any? = null
}

class SetWrapper(@JvmField val backing: MutableScatterSet<Any>) : Set<Any> by backing.asSet()

interface Selectable {
    fun accepts(readerKind: Int): Boolean
}

class WaiterHolder(@JvmField val keys: Iterable<Any?>, @JvmField val waiter: Continuation<Unit>) {
    @JvmField val lock = Any()
    @JvmField var table: MutableScatterSet<Any>? = null
}

fun interface ChangeDispatcher {
    fun dispatch(task: () -> Any?)
}

class Listeners(@JvmField val dispatcher: ChangeDispatcher) {
    @JvmField val pending = AtomicReference<Any?>(null)

    fun hasPending(): Boolean = pending.get() != null
}

interface Subscription

interface Message

/** Compose's MutableVector, over the array it is given (grown as needed). */
class NodeList(private var content: Array<Any?>) {
    private var size = 0

    fun add(node: Any?) {
        if (size == content.size) content = content.copyOf(maxOf(16, size * 2))
        content[size++] = node
    }
}

abstract class EventSubscriber {
    @JvmField var subscriptions: Any? = null
    @JvmField val nodes: Any? = NodeList(arrayOfNulls(16))

    abstract fun onMessage(message: Message)
}

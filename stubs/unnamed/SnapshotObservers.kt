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

    /** The frame clock's new-awaiter callback (TaggedInvoker): resumes the work continuation, which the stand-in never has. */
    fun trigger() {
        (newContinuation() as? Continuation<Unit>)?.resumeWith(Result.success(Unit))
    }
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
    /** The observed scopes (ObservedScope) DispatchThunk kind 22 reports changes to, under lock. */
    @JvmField val lock = Any()
    @JvmField var dispatching = false
    @JvmField val entries = NodeList(arrayOfNulls(16))

    fun hasPending(): Boolean = pending.get() != null
}

interface Subscription

interface Message

/** Compose's MutableVector, over the array it is given (grown as needed). */
class NodeList(@JvmField var content: Array<Any?>) {
    /** The same array under the name other callers read (kept equal to content). */
    @JvmField var items: Array<Any?> = content
    @JvmField var size = 0

    fun add(node: Any?) {
        if (size == content.size) {
            content = content.copyOf(maxOf(16, size * 2))
            items = content
        }
        content[size++] = node
    }

    fun removeAt(index: Int): Any? {
        val item = content[index]
        System.arraycopy(content, index + 1, content, index, size - index - 1)
        content[--size] = null
        return item
    }

    /** MutableVector.remove: the first equal item, if any. */
    fun release(item: Any?): Boolean {
        for (i in 0 until size) {
            if (content[i] == item) {
                removeAt(i)
                return true
            }
        }
        return false
    }

    fun clear() {
        content.fill(null, 0, size)
        size = 0
    }
}

abstract class EventSubscriber {
    @JvmField var subscriptions: Any? = null
    @JvmField val nodes: Any? = NodeList(arrayOfNulls(16))

    abstract fun onMessage(message: Message)
}

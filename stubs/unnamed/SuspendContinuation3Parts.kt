// Stand-ins for the parts SuspendContinuation3's bodies name: case 0 is Compose's floating text
// toolbar session (start an ActionMode on the view's thread, await its end, then finish it), case 1
// a text input session slot (the current session handle, held while its end is awaited), case 2
// Room's useConnection (internal in the AAR: here over the public useReaderConnection /
// useWriterConnection), case 3 a sync request run on the settings model's work context (its work
// is nowhere else in the tree).
package unnamed

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.room.RoomDatabase
import androidx.room.Transactor
import androidx.room.useReaderConnection
import androidx.room.useWriterConnection
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A result a hand-written state machine awaits with its own continuation: await returns
 * COROUTINE_SUSPENDED until complete is called, then resumes the continuation with the value.
 */
class PendingResult {
    private val result = CompletableDeferred<Any?>()

    fun complete(value: Any?) {
        // CompletableDeferred ignores every call after the first, so only the first value is ever
        // delivered.
        result.complete(value)
    }

    fun await(continuation: Continuation<*>): Any? {
        // Once complete has run, this returns the value at once rather than COROUTINE_SUSPENDED.
        val block: suspend () -> Any? = { result.await() }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}

/** Case 0's toolbar session: the view, the focus request it releases, the action mode it shows. */
class ActionModeSession(@JvmField val view: View, @JvmField val releasable: Releasable) {
    @JvmField var actionMode: ActionMode? = null

    /** The posted finish (DelayedRunnable kind 4), made once. */
    @JvmField var pendingFinish: Runnable? = null

    /** The posted start (DeferredRunnable), made once; finish removes it. */
    @JvmField var pendingCheck: Runnable? = null

    /** Wraps the toolbar's callbacks before the action mode starts, when set. */
    @JvmField var transform: ((Any?) -> Any?)? = null
}

/** The end of one toolbar session: complete when its action mode is destroyed. */
class Waiter {
    @JvmField val deferred = PendingResult()
}

/** One toolbar item's action over the session's content source; kinds 0 and 1 (no member is called). */
class ActionCallback(@JvmField val session: ActionModeSession, @JvmField val source: Promise, @JvmField val kind: Byte)

/** The toolbar's callbacks (Compose's TextActionModeCallback): its two items and the end waiter. */
class ViewCallbacks(
    @JvmField val waiter: Waiter,
    @JvmField val primary: ActionCallback,
    @JvmField val secondary: ActionCallback,
    @JvmField val view: View,
)

/** The floating ActionMode callback over ViewCallbacks: the stand-in adds no items; destroying the mode ends the wait. */
class ActionModeCallback(private val callbacks: ViewCallbacks) : ActionMode.Callback2() {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = true

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

    /**
     * Returns false without running any ActionCallback; Compose's callback runs the clicked item's
     * action and then finishes the mode.
     */
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode) {
        callbacks.waiter.deferred.complete(Unit)
    }
}

/** The start of the action mode posted to the view's thread (kind 0); no mode ends the wait at once. */
class DeferredRunnable(
    private val session: ActionModeSession,
    private val callbacks: ViewCallbacks,
    private val waiter: Waiter,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : Runnable {
    override fun run() {
        val mode = session.view.startActionMode(ActionModeCallback(callbacks), ActionMode.TYPE_FLOATING)
        if (mode != null) session.actionMode = mode else waiter.deferred.complete(Unit)
    }
}

/** Case 1's slot: the session handle current while its end is awaited (null otherwise). */
class LazyHolder {
    @JvmField val currentHandle: Settable = SnapshotStateKt.mutableStateOf(null)
}

/** Room's useConnection block: runs on the connection's Transactor. */
typealias ConnectionBlock = suspend (Transactor) -> Any?

/** DBUtil.internalPerform's block as case 2 builds it (kind 0): hands the Transactor to [block]. */
class UseConnectionBlock(
    @Suppress("UNUSED_PARAMETER") database: RoomDatabase,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val block: ConnectionBlock,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (Transactor) -> Any? {
    override suspend fun invoke(transactor: Transactor): Any? = block(transactor)
}

/** RoomDatabase.useConnection(isReadOnly, block) with the caller's continuation (the state machine's). */
fun RoomDatabase.useConnection(isReadOnly: Boolean, block: UseConnectionBlock, continuation: Continuation<*>): Any? {
    val run: suspend () -> Any? = { if (isReadOnly) useReaderConnection(block) else useWriterConnection(block) }
    @Suppress("UNCHECKED_CAST")
    return run.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

/** Case 3's request: its work is nowhere else in the tree. */
interface SyncRequest {
    suspend fun perform(): Any?
}

/** Runs a SyncRequest on the context withContext gives it (kind 14). */
class SyncRequestBlock(
    private val request: SyncRequest,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = request.perform()
}

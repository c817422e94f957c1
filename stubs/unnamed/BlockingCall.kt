package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/*
 * Stands in for the kotlinx.coroutines internals ContactsAccountCoroutine kind 8 spells out (a
 * block run undispatched on an interceptor, its caller blocked until the result is there):
 * JobState/DeferredResult = JobSupport/CompletableDeferredImpl as that body reads them,
 * IncompleteState = the internal Incomplete state, RunBlock and AwaitBlock = its two suspend
 * lambdas, Blocking.runOn = runBlocking. Hands on to CompletableDeferred and runBlocking.
 */
abstract class JobState {
    @JvmField val deferred: CompletableDeferred<Any?> = CompletableDeferred()

    fun initParentJob(parent: Job?) {
        // Unlike JobSupport, any completion of the parent, even a normal one, cancels the
        // deferred, and a failure of the deferred never reaches the parent.
        parent?.invokeOnCompletion { deferred.cancel() }
    }

    fun currentState(): Any? = if (deferred.isCompleted) deferred else IncompleteState

    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun completedValue(): Any? = deferred.getCompleted()
}

/**
 * active is ignored, so the deferred always starts active, whereas JobSupport built with false
 * starts new until it is started.
 */
class DeferredResult(active: Boolean) : JobState()

object IncompleteState

/** Runs the block, then completes the deferred with its value or its failure. */
class RunBlock(
    private val state: JobState,
    private val block: Function2<*, *, *>,
    completion: Continuation<*>?,
    kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            @Suppress("UNCHECKED_CAST")
            state.deferred.complete((block as suspend CoroutineScope.() -> Any?).invoke(scope))
        } catch (e: Throwable) {
            state.deferred.completeExceptionally(e)
        }
    }
}

/** Waits for the deferred's value. */
class AwaitBlock(private val state: JobState, completion: Continuation<*>?, kind: Byte) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = state.deferred.await()
}

object Blocking {
    @JvmStatic
    @Throws(InterruptedException::class)
    fun runOn(context: CoroutineContext, block: suspend (CoroutineScope) -> Any?): Any? = runBlocking(context) { block(this) }
}

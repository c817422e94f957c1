// Stands in for what AtomicResumeContinuation (the first commit's copy of kotlinx.coroutines'
// DispatchedCoroutine) names: ScopeCoroutine (ResumableContinuation: the caller's continuation as
// `delegate`, resume(state) as afterResume), the continuation and context it is built from
// (TaskContinuation, TaskContext). The app uses kotlinx's own withContext.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

interface TaskContinuation : Continuation<Any?>

interface TaskContext : CoroutineContext

abstract class ResumableContinuation(
    @JvmField val delegate: TaskContinuation,
    private val taskContext: TaskContext,
) : Continuation<Any?> {
    override val context: CoroutineContext
        get() = taskContext

    /**
     * Passes state on unchanged, while kotlinx's afterResume first turns an exceptional state into
     * a failure result.
     */
    open fun resume(state: Any?) {
        delegate.resumeWith(state)
    }
}

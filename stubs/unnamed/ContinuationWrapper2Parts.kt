// Stands in for the kotlinx.coroutines internals ContinuationWrapper2 (a copy of MutexImpl's
// CancellableContinuationWithOwner) names: the continuation interfaces it implements (Resumable =
// CancellableContinuation with its internal resume calls, SegmentWaiter = Waiter), the wrapped
// CancellableContinuationImpl (ContinuationState), the mutex (SuspendLock, its owner field updater
// OWNER), a semaphore segment (QueueSegment) and the two unlock handlers (BoundAction, ResumeHandler).
// The mutex the app uses is kotlinx's own; nothing runs these.
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

interface Resumable {
    fun resumeWithHandler(value: Any?, onCancellation: Function3<*, *, *, *>?)

    fun cancel(cause: Throwable?): Boolean

    fun getContext(): TaskContext

    fun tryResumeWithHandler(value: Any?, onCancellation: Function3<*, *, *, *>?): Marker?

    fun completeResume(token: Any?)

    fun resumeWith(result: Any?)
}

interface SegmentWaiter {
    fun onSegmentCancellation(segment: QueueSegment, index: Int)
}

open class QueueSegment

/**
 * Its members do nothing or give a fixed value: cancel always gives false and tryResumeImpl null,
 * whereas kotlinx's CancellableContinuationImpl gives true when it cancels and a resume token when
 * it resumes.
 */
open class ContinuationState(@JvmField val context: TaskContext, @JvmField val resumeMode: Int) {
    open fun onSegmentCancellation(segment: QueueSegment, index: Int) {}

    open fun resumeImpl(value: Any?, resumeMode: Int, handler: ResumeHandler?) {}

    open fun cancel(cause: Throwable?): Boolean = false

    open fun tryResumeImpl(value: Any?, handler: ResumeHandler?): Marker? = null

    open fun completeResume(token: Any?) {}

    open fun resumeWith(result: Any?) {}
}

class SuspendLock {
    @Volatile @JvmField var owner: Any? = null

    companion object {
        @JvmField
        val OWNER: AtomicReferenceFieldUpdater<SuspendLock, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(SuspendLock::class.java, Any::class.java, "owner")
    }
}

class BoundAction(@JvmField val lock: SuspendLock, @JvmField val waiter: Any?, @JvmField val kind: Byte)

class ResumeHandler(@JvmField val action: Any?, @JvmField val waiter: Any?) {
    constructor(action: BoundAction, kind: Byte) : this(action, null)
}

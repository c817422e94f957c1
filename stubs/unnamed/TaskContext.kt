// Stands in for a coroutine context under the first commit's name TaskContext (ContinuationWrapper2's
// getContext; AtomicResumeContinuation's context): the same declaration as s2-copies2's
// ResumableContinuationParts.kt, of which the merge keeps one.
package unnamed

import kotlin.coroutines.CoroutineContext

interface TaskContext : CoroutineContext

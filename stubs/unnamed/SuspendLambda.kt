package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.FunctionBase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Stands in for kotlin.coroutines.jvm.internal.SuspendLambda as the state machines written in
 * Kotlin extend it: the stdlib class is internal to Kotlin source, and its invokeSuspend takes a
 * Result<Any?> where these classes take the raw result (a value, or a failure that
 * ResultChecks.throwOnFailure throws) as Any?. Resuming runs invokeSuspend on the context's
 * dispatcher and hands the outcome on to the completion, as the stdlib's BaseContinuationImpl does.
 */
abstract class SuspendLambda(override val arity: Int, completion: Continuation<*>?) : Continuation<Any?>, FunctionBase<Any?> {
    @Suppress("UNCHECKED_CAST")
    private val completion: Continuation<Any?>? = completion as Continuation<Any?>?

    override val context: CoroutineContext
        get() = completion!!.context

    abstract fun invokeSuspend(result: Any?): Any?

    open fun create(completion: Continuation<*>?): Continuation<*> =
        throw UnsupportedOperationException("create(Continuation) has not been overridden")

    open fun create(value: Any?, completion: Continuation<*>): Continuation<*> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    /**
     * The stdlib's BaseContinuationImpl never dispatches here and leaves that to its intercepted
     * wrapper; this one dispatches itself when the context's CoroutineDispatcher asks to.
     */
    final override fun resumeWith(result: Result<Any?>) {
        val dispatcher = context[ContinuationInterceptor] as? CoroutineDispatcher
        if (dispatcher != null && dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, Runnable { resumeHere(result) })
        } else {
            resumeHere(result)
        }
    }

    private fun resumeHere(result: Result<Any?>) {
        var current = this
        var param: Any? = result.exceptionOrNull()?.let { ResultChecks.failure(it) } ?: result.getOrNull()
        while (true) {
            val completion = current.completion!!
            val outcome = try {
                current.invokeSuspend(param)
            } catch (exception: Throwable) {
                ResultChecks.failure(exception)
            }
            if (outcome === COROUTINE_SUSPENDED) return
            // Only this class's frames unwind in the loop; stdlib frames and other completions get
            // the outcome through resumeWith.
            if (completion is SuspendLambda) {
                current = completion
                param = outcome
                continue
            }
            val failure = ResultChecks.exceptionOf(outcome)
            completion.resumeWith(if (failure != null) Result.failure(failure) else Result.success(outcome))
            return
        }
    }
}

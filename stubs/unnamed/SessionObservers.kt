// Stand-ins for the toolkit internals SwitchingSuspendLambda 0 and 12 name: a session run on its own
// dispatcher while an observer is registered with its owner (ObservedSession, which that file
// imports as SyncSession; SessionObserver, ObserverOwner, SessionTracker), the snapshot of its
// configuration (CoroutineSupport), the caller's context element handed on (ContextLookups) and the
// blocks run inside (SyncSessionLambda, QuaternarySuspendLambda). Nothing in the app starts such a
// session; the blocks refuse to run rather than pretend to.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

class ObservedSession(@JvmField val config: Any?, @JvmField val dispatcher: CoroutineContext)

class SessionObserver

class ObserverOwner {
    private val registered = ArrayList<SessionObserver>()

    fun observers(): MutableList<SessionObserver> = registered
}

class SessionTracker {
    @JvmField
    var snapshot: Any? = null
}

object CoroutineSupport {
    /** The configuration as it is when the session starts. */
    @JvmStatic
    fun snapshotOf(config: Any?): Any? = config
}

object ContextLookups {
    /** The calling coroutine's job, handed to the block run on the session's dispatcher. */
    @JvmStatic
    fun elementOf(context: CoroutineContext): Any? = context[Job]
}

class SyncSessionLambda(@JvmField val session: ObservedSession, completion: Continuation<*>?)

class QuaternarySuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val fourth: Any?
    private val kind: Int

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, completion: Continuation<*>?, kind: Int) : super(2, completion) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.kind = kind
    }

    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<*>?, kind: Int) :
        this(first, second, third, null, completion, kind)

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> =
        QuaternarySuspendLambda(first, second, third, fourth, completion, kind)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as QuaternarySuspendLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        throw UnsupportedOperationException("the stand-in toolkit runs no block of kind $kind")
    }
}

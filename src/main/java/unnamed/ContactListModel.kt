/*
 * Holds a contact list screen's state and the suspend lambda that loads the list.
 * UnarySuspendLambda is a state machine with one suspension point: its first invokeSuspend calls
 * loadContacts, and on resumption it returns the value it is given.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * A contact list's state as SwitchingSuspendLambda 4 fills it: the list loaded on [ioDispatcher]
 * by [loadContacts] (UnarySuspendLambda 5), with the given contacts it lacks, sorted by display
 * name (ContactListLoaded), or ContactListFailed naming the exception's class.
 */
class ContactListModel(
    @JvmField val ioDispatcher: CoroutineContext,
    @JvmField val loadContacts: suspend () -> List<LinkedContactSummary>
) {
    /**
     * Null until a ContactListLoaded or ContactListFailed is set.
     */
    @JvmField
    val uiState: MutableStateFlow<Any?> = MutableStateFlow(null)
}

class ContactListLoaded(@JvmField val items: List<Any?>)

class ContactListFailed(@JvmField val reason: String)

/** Kind 5 loads [model]'s contact list. */
class UnarySuspendLambda(
    @JvmField val model: ContactListModel,
    completion: Continuation<*>?,
    @JvmField val kind: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var resumed = false

    /**
     * Each run gets a fresh instance, so one run's resumed flag never carries into another.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> =
        UnarySuspendLambda(model, completion, kind)

    /**
     * Every invoke starts a new run through create; p2 must be the caller's continuation.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as UnarySuspendLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        // On the second entry, result already holds the loaded value and is returned as is.
        if (resumed) {
            return result
        }
        // The flag is set before the call, so when the load suspends and resumes the branch above
        // returns its result.
        resumed = true
        return callSuspending(this) { model.loadContacts() }
    }
}

/*
 * Runs one of four suspend bodies chosen by caseId within a single continuation class, entered
 * first with resumed false and again with resumed true once its await finishes. Case 0 starts a
 * floating action mode on a view and waits on a Waiter's deferred. Case 1 publishes a resource
 * handle in a holder while the handle's deferred is awaited. Case 2 runs a connection block on a
 * RoomDatabase, and case 3 runs a sync request in a view model's work context. Cases 0 and 1 catch
 * any failure from the wait, run their cleanup and only then rethrow it. invoke goes through
 * create, so each call runs on a fresh copy.
 */
package unnamed

import android.os.Looper
import android.view.ActionMode
import androidx.room.RoomDatabase
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import unnamed.ResultChecks as ResultUnwrapper
import unnamed.SuspendLambda as dk3

/**
 * Suspend body shared by several call sites; [caseId] selects which one runs.
 */
class SuspendContinuation3(firstArg: Any?, secondArg: Any?, completion: Continuation<Any?>?, caseId: Byte) :
    dk3(1, completion), ProgressListener {
    /**
     * The types of both arguments depend on caseId; create shows each pairing.
     */
    val firstArg: Any?
    val secondArg: Any?
    var resumed: Boolean = false
    /**
     * Any value other than 0, 1 or 2 behaves like 3 in create and invokeSuspend alike, since both
     * use an else branch.
     */
    val caseId: Byte

    override fun invoke(completion: Any?): Any? {
        // Creating first gives a fresh instance with resumed false, so the body starts from its
        // first step; Unit stands in for the initial result.
        return (create(completion as Continuation<Any?>) as SuspendContinuation3).invokeSuspend(Unit)
    }

    /**
     * Casts the stored arguments to the types the chosen body expects, so a mismatched pair fails
     * here with ClassCastException.
     */
    override fun create(completion: Continuation<*>?): Continuation<Any?> {
        return when (caseId.toInt()) {
            0 -> SuspendContinuation3(
                firstArg as ActionModeSession?, secondArg as Promise?,
                completion as Continuation<Any?>?, 0
            )

            1 -> SuspendContinuation3(
                firstArg as LazyHolder?, secondArg as ResourceHandle?,
                completion as Continuation<Any?>?, 1
            )

            2 -> SuspendContinuation3(
                firstArg as RoomDatabase?, secondArg as ConnectionBlock?,
                completion as Continuation<Any?>?, 2
            )

            else -> SuspendContinuation3(
                firstArg as WeatherViewModel?, secondArg as SyncRequest?,
                completion as Continuation<Any?>?, 3
            )
        } as Continuation<Any?>
    }

    override fun invokeSuspend(`$result`: Any?): Any? {
        return when (caseId.toInt()) {
            0 -> {
                val focuser = firstArg as ActionModeSession
                // Read up front so finish can release it whichever path reaches it.
                val focusRequest = focuser.releasable
                val view = focuser.view
                // Cleanup run after the wait whether it succeeded or failed, and also on the
                // immediate path.
                fun finish() {
                    focusRequest.release()
                    val activity = Looper.myLooper()
                    // Off the view's looper, finishing is posted using one runnable cached in
                    // pendingFinish; on it, the mode is finished directly.
                    if (activity != view.handler?.looper) {
                        val action = focuser.pendingFinish ?: DelayedRunnable(
                            focuser,
                            4
                        ).also { focuser.pendingFinish = it }
                        view.post(action)
                    } else {
                        focuser.actionMode?.finish()
                    }
                    // Drops a start request still queued by the off-looper path, so no mode starts
                    // after cleanup.
                    focuser.pendingCheck?.let { view.removeCallbacks(it) }
                    focuser.actionMode = null
                }

                // On re-entry the await's result is unwrapped, and a failure is kept rather than
                // thrown so finish still runs.
                val firstFailure: Throwable? = if (resumed) {
                    if (resumed) {
                        try {
                            ResultUnwrapper.throwOnFailure(`$result`)
                            null
                        } catch (t: Throwable) {
                            t
                        }
                    } else {
                        Checks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultUnwrapper.throwOnFailure(`$result`)
                    val waiter = Waiter()
                    val targetWrapper = secondArg as Promise
                    val callback =
                        ViewCallbacks(waiter, ActionCallback(focuser, targetWrapper, 0),
                            ActionCallback(focuser, targetWrapper, 1),
                            view)
                    // An optional transform may wrap the callback; a null result keeps the
                    // original.
                    val transformer = focuser.transform
                    val decoratedCallback =
                        transformer?.invoke(callback) as ViewCallbacks? ?: callback
                    val activity = Looper.myLooper()
                    // Off the view's looper the start is posted instead, and the runnable is kept
                    // in pendingCheck so finish can cancel it.
                    if (activity != view.handler?.looper) {
                        val action = DeferredRunnable(
                            focuser,
                            decoratedCallback,
                            waiter,
                            0
                        ).also { focuser.pendingCheck = it }
                        view.post(action)
                    } else {
                        val newActionMode =
                            view.startActionMode(ActionModeCallback(decoratedCallback),
                                ActionMode.TYPE_FLOATING)
                        if (newActionMode != null) {
                            focuser.actionMode = newActionMode
                        } else {
                            return Unit
                        }
                    }
                    try {
                        // Set before the await so the next invokeSuspend treats its argument as
                        // the await's result.
                        this@SuspendContinuation3.resumed = true
                        val awaitResult = waiter.deferred.await(this)
                        // Suspended: control returns to the caller, and invokeSuspend runs again
                        // when the deferred completes.
                        if (awaitResult == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        null
                    } catch (t: Throwable) {
                        t
                    }
                }
                // Reached on immediate completion or on re-entry; cleanup always precedes
                // rethrowing the wait's failure.
                finish()
                firstFailure?.let {
                    throw it
                }
                Unit
            }

            1 -> {
                val job = secondArg as ResourceHandle
                // The job stays in the holder's current handle while it is awaited and is set back
                // to null afterwards, also on failure.
                val jobReference = (firstArg as LazyHolder).currentHandle
                val failure: Throwable? = if (resumed) {
                    if (resumed) {
                        try {
                            ResultUnwrapper.throwOnFailure(`$result`)
                            null
                        } catch (t: Throwable) {
                            t
                        }
                    } else {
                        Checks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultUnwrapper.throwOnFailure(`$result`)
                    try {
                        jobReference.setValue(job)
                        resumed = true
                        val var10000 = job.deferred.await(this)
                        if (var10000 == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        null
                    } catch (t: Throwable) {
                        t
                    }
                }
                jobReference.setValue(null)
                failure?.let {
                    throw it
                }
                Unit
            }

            2 -> {
                // Cases 2 and 3 have no cleanup, so on re-entry the result is unwrapped and
                // returned as the body's value.
                if (resumed) {
                    if (resumed) {
                        ResultUnwrapper.throwOnFailure(`$result`)
                        `$result`
                    } else {
                        Checks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                } else {
                    ResultUnwrapper.throwOnFailure(`$result`)
                    val database = firstArg as RoomDatabase
                    val blockOnce = secondArg as ConnectionBlock
                    // useConnection either returns the block's value directly or
                    // COROUTINE_SUSPENDED, and both are passed on unchanged.
                    val connectionTask = UseConnectionBlock(database, null, blockOnce, 0)
                    resumed = true
                    val var10000 = database.useConnection(false, connectionTask, this)
                    if (var10000 == COROUTINE_SUSPENDED) {
                        COROUTINE_SUSPENDED
                    } else {
                        var10000
                    }
                }
            }

            else -> {
                if (resumed) {
                    if (resumed) {
                        ResultUnwrapper.throwOnFailure(`$result`)
                        `$result`
                    } else {
                        Checks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                } else {
                    ResultUnwrapper.throwOnFailure(`$result`)
                    // withContext runs the sync block in the view model's workContext and either
                    // returns its value or suspends; both are passed on.
                    val context = (firstArg as WeatherViewModel).workContext
                    val syncBlock = SyncRequestBlock(secondArg as SyncRequest, null, 14)
                    resumed = true
                    val var10000 = ContextSwitching.withContext(context, syncBlock, this)
                    if (var10000 == COROUTINE_SUSPENDED) {
                        COROUTINE_SUSPENDED
                    } else {
                        var10000
                    }
                }
            }
        }
    }

    /**
     * Stores the constructor arguments; resumed starts false, so the first invokeSuspend takes the
     * starting branch.
     */
    init {
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.caseId = caseId
    }
}

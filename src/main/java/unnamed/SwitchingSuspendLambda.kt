/*
 * Runs thirteen different suspend lambda bodies in one class, chosen by the fixed label:
 * animation, stream forwarding, state-flow sharing commands, contact list merging, login and code
 * verification, a snackbar with a settings action, a database transaction, word selection, a
 * contact fetch, tap gestures and session observation. invoke asks create for a fresh instance
 * holding the same carried values and then runs its invokeSuspend. Each body is a two-state
 * machine. On the first run it does its setup, sets resumed and calls one suspending function. If
 * that call returns COROUTINE_SUSPENDED, the body returns it and finishes on the next
 * invokeSuspend. Values a body needs after the suspension are parked in payload or captured,
 * because locals do not survive it.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref.LongRef
import kotlin.jvm.internal.Ref
import androidx.collection.MutableLongObjectMap

import android.content.Intent
import android.provider.Settings
import io.prilerel.app.MainActivity
import io.prilerel.core.proton.api.contacts.GetContactResponse
import io.prilerel.core.proton.api.contacts.ProtonContactsApi
import io.prilerel.core.proton.api.retrofit.ProtonApiFactory
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.SharingCommand
import unnamed.LinkedContactSummary as ContactItem
import unnamed.LoginViewModel as LoginModel
import unnamed.ObservedSession as SyncSession
import unnamed.ReadableState as ObservableValue
import unnamed.TextLayoutResult as TextLayout
import unnamed.TextRange as TextRangeValue
import unnamed.AnchorInfo as SelectionAnchor

/**
 * Several suspend lambdas sharing one class; [label] selects the body that runs.
 */
class SwitchingSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    @JvmField
    var resumed = false // set before the body may suspend, so a later call continues after the suspension point

    /**
     * Fixed at construction and copied by create, so one instance always runs the same body;
     * create turns any value outside 0 to 11 into 12, which runs the else body.
     */
    @JvmField
    val label: Byte

    /**
     * firstArg and secondArg are fixed per instance and mean something different for each label,
     * for example a model, a ref cell, a continuation or a callback.
     */
    @JvmField
    val firstArg: Any?

    @JvmField
    val secondArg: Any?

    @JvmField
    var captured: Any? = null

    /**
     * Bodies 0, 2, 3, 8, 10 and 11 receive create's value argument here; bodies 2, 4, 8 and 10
     * also overwrite it before suspending to keep a local alive, and bodies 3 and 10 clear it.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Used for labels 2, 4 and 10, whose bodies read only firstArg, secondArg and the payload set
     * later.
     */
    constructor(firstArg: Any?, secondArg: Any?, completion: Continuation<Any?>?, label: Byte) : super(2, completion) {
        this.label = label
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * Leaves payload null so that create can store the invocation value into it afterwards.
     */
    constructor(captured: Any?, firstArg: Any?, secondArg: Any?, completion: Continuation<Any?>?, label: Byte) : super(2, completion) {
        this.label = label
        this.captured = captured
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * Copies all four carried values, for the labels whose create ignores the invocation value.
     */
    constructor(
        payload: Any?,
        captured: Any?,
        firstArg: Any?,
        secondArg: Any?,
        completion: Continuation<Any?>?,
        label: Byte
    ) : super(2, completion) {
        this.label = label
        this.payload = payload
        this.captured = captured
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * Builds a label 11 instance: scope is kept in captured, onPress in firstArg and onTap in
     * secondArg, and the two TapCallback arguments are not stored.
     */
    constructor(
        scope: PointerScope,
        onDoubleTap: TapCallback?,
        onLongPress: TapCallback?,
        onPress: PressHandler,
        onTap: Callback,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        label = 11
        captured = scope
        firstArg = onPress
        secondArg = onTap
    }

    /**
     * Returns a new instance bound to completion, so every invocation gets its own resumed flag
     * and parked locals. For labels 0, 2, 3, 8, 10 and 11 the value becomes payload of the copy.
     * For label 3 that is the SharingCommand, and for label 10 it is the contact id string.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        val target = completion as Continuation<Any?>
        when (label) {
            0.toByte() -> {
                val function = SwitchingSuspendLambda(captured, firstArg, secondArg, target, 0)
                function.payload = value
                return function
            }
            1.toByte() ->
                return SwitchingSuspendLambda(payload, captured, firstArg, secondArg, target, 1)
            2.toByte() -> {
                val function = SwitchingSuspendLambda(firstArg, secondArg, target, 2)
                function.payload = value
                return function
            }
            3.toByte() -> {
                val function = SwitchingSuspendLambda(captured, firstArg, secondArg, target, 3)
                function.payload = value
                return function
            }
            4.toByte() ->
                return SwitchingSuspendLambda(firstArg, secondArg, target, 4)
            5.toByte() ->
                return SwitchingSuspendLambda(payload, captured, firstArg, secondArg, target, 5)
            6.toByte() ->
                return SwitchingSuspendLambda(payload, captured, firstArg, secondArg, target, 6)
            7.toByte() ->
                return SwitchingSuspendLambda(payload, captured, firstArg, secondArg, target, 7)
            8.toByte() -> {
                val function = SwitchingSuspendLambda(captured, firstArg, secondArg, target, 8)
                function.payload = value
                return function
            }
            9.toByte() ->
                return SwitchingSuspendLambda(payload, captured, firstArg, secondArg, target, 9)
            10.toByte() -> {
                val function = SwitchingSuspendLambda(firstArg, secondArg, target, 10)
                function.payload = value
                return function
            }
            11.toByte() -> {
                // Rebuilding through the gesture constructor keeps label 11 and the same scope and
                // handlers.
                val function = SwitchingSuspendLambda(
                    captured as PointerScope,
                    null,
                    null,
                    firstArg as PressHandler,
                    secondArg as Callback,
                    target
                )
                function.payload = value
                return function
            }
            else ->
                return SwitchingSuspendLambda(payload, captured, firstArg, secondArg, target, 12)
        }
    }

    /**
     * The new instance runs, not this one, so this object can be invoked again while an earlier
     * run is still suspended.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val result = (
            create(p1, p2 as Continuation<*>) as SwitchingSuspendLambda
        ).invokeSuspend(Unit)
        // the body of label 0 never completes normally
        return if (label == 0.toByte()) COROUTINE_SUSPENDED else result
    }

    /**
     * Every branch calls throwOnFailure on result first, so a failure delivered to a resumption is
     * rethrown inside the body instead of being read as a value.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0.toByte() -> {
                if (resumed) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Passes all four carried values on to the inner block, which is run inside
                    // coroutineScope using this body as its continuation.
                    val block = QuaternarySuspendLambda(payload, captured, firstArg, secondArg, null, 0)
                    resumed = true
                    if (CoroutineSupport.coroutineScope(block, this) === suspended) {
                        return suspended
                    }
                }
                // Control gets here only when the scope's block has returned, which this body
                // treats as impossible; the null return only satisfies the signature.
                RuntimeChecks.throwNothingValue()
                return null
            }
            1.toByte() -> {
                val target = payload
                val animated = captured as AnimatedValue
                if (resumed) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // If the animation already targets the requested value, the body returns at
                    // once and the listener is not called. For example, target 1f while
                    // targetState is 1f.
                    if (target == animated.targetState.value) {
                        return Unit
                    }
                    // The spec and, further down, the listener are read from their state holders
                    // at the moment of use, so the latest values apply.
                    val spec = (firstArg as ObservableValue).value as AnimSpec
                    resumed = true
                    if (AnimatedValue.animateTo(animated, target, spec, this) === suspended) {
                        return suspended
                    }
                }
                // Reached both when animateTo finished without suspending and after resumption;
                // the listener gets the value reached, not the requested target.
                val listener = (secondArg as ObservableValue).value as Callback?
                if (listener != null) {
                    listener.invoke(animated.currentValue())
                }
                return Unit
            }
            2.toByte() -> {
                // The ref cell holds the event currently being handled; the caller seeds it before
                // the first run.
                val current = firstArg as ObjectRef
                val receiver: Callback
                if (resumed) {
                    val ref = captured as ObjectRef
                    receiver = payload as Callback
                    ResultChecks.throwOnFailure(result)
                    // The received event is written into the same ref cell that current points to,
                    // so the loop picks it up as its next event.
                    ref.element = result as StreamEvent?
                } else {
                    ResultChecks.throwOnFailure(result)
                    receiver = payload as Callback
                }
                // forward data events until the stream closes or fails
                while (true) {
                    val event = current.element
                    if (event is StreamClosedEvent || event is StreamErrorEvent) {
                        break
                    }
                    // Events that are neither data, closed nor error are passed over without
                    // calling the receiver.
                    val data = if (event is StreamDataEvent) event else null
                    if (data != null) {
                        receiver.invoke(data)
                    }
                    val channel = (secondArg as EventSource).channel
                    val next: StreamEvent?
                    if (channel != null) {
                        // The receiver and the ref cell are parked in payload and captured because
                        // receive may suspend this body.
                        payload = receiver
                        captured = current
                        resumed = true
                        val received = channel.receive(this)
                        if (received === suspended) {
                            return suspended
                        }
                        next = received as StreamEvent?
                    } else {
                        // Without a channel the next event is null, which is neither closed nor
                        // error, so the loop keeps going.
                        next = null
                    }
                    current.element = next
                }
                return Unit
            }
            3.toByte() -> {
                val state = firstArg as MutableStateFlow<Any?>
                if (resumed) {
                    ResultChecks.throwOnFailure(result)
                    return Unit
                }
                ResultChecks.throwOnFailure(result)
                val command = payload as SharingCommand
                // Ordinals follow SharingCommand's declaration order: 0 is START, 1 is STOP and 2
                // is STOP_AND_RESET_REPLAY_CACHE.
                val ordinal = command.ordinal
                if (ordinal == 0) {
                    // START collects the upstream flow straight into the state flow. The body ends
                    // only when that collection ends, and the command is dropped before
                    // suspending.
                    val upstream = captured as Flow<Any?>
                    payload = null
                    resumed = true
                    return if (upstream.collect(state, this) === suspended) suspended else Unit
                }
                if (ordinal == 1) {
                    return Unit
                }
                if (ordinal == 2) {
                    // On reset the state goes back to the initial value, unless no initial value
                    // was given. In that case the reset is refused with an exception.
                    val initial = secondArg as Float?
                    if ((initial as Any?) === FlowSymbols.NO_VALUE) {
                        throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                    }
                    state.updateState(null, initial)
                    return Unit
                }
                Checks.unreachable()
                return null
            }
            4.toByte() -> {
                val uiState: MutableStateFlow<Any?>
                if (resumed) {
                    // After resumption the state flow is taken from captured, where it was parked
                    // before suspending.
                    uiState = captured as MutableStateFlow<Any?>
                } else {
                    ResultChecks.throwOnFailure(result)
                    uiState = (firstArg as ContactListModel).uiState
                }
                val next: Any = try {
                    val loaded: Any?
                    if (resumed) {
                        // Unlike the first-run check above, this one sits inside the try, so a
                        // failure from the background load becomes a ContactListFailed state.
                        ResultChecks.throwOnFailure(result)
                        loaded = result
                    } else {
                        val model = firstArg as ContactListModel
                        payload = uiState
                        captured = uiState
                        resumed = true
                        // The load runs as label 5 of UnarySuspendLambda on the model's IO
                        // dispatcher, and its result must be a List of ContactItem.
                        loaded = ContextSwitching.withContext(model.ioDispatcher, UnarySuspendLambda(model, null, 5), this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    val existing = loaded as List<*>
                    // keep only the given items whose id is not loaded yet
                    val added = ArrayList<Any?>()
                    for (item in secondArg as List<*>) {
                        val contact = item as ContactItem
                        // Deduplicates by id against the loaded list only. For example, loaded ids
                        // [1, 3] and given ids [3, 4] add only 4, giving [1, 3, 4] before sorting.
                        if (existing.none { (it as ContactItem).id == contact.id }) {
                            added.add(item)
                        }
                    }
                    val combined = CollectionOps.plus(existing, added)
                    ContactListLoaded(CollectionOps.sortedWith(combined, SelectorComparator(KeySelector(1), 1)))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Any other exception is shown by its simple class name, for example
                    // "IOException".
                    ContactListFailed(e.javaClass.simpleName)
                }
                uiState.updateState(null, next)
                return Unit
            }
            5.toByte() -> {
                val model = payload as LoginModel
                // server and username come from different fields than in label 6 of this class;
                // the two bodies use different constructor orders.
                val server = firstArg as String
                val username = captured as String
                val outcome: Any?
                if (resumed) {
                    ResultChecks.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The password array is read only before the suspension and handed to the
                    // background lambda, which runs as label 21 on the model's dispatcher.
                    val password = secondArg as CharArray
                    resumed = true
                    outcome = ContextSwitching.withContext(model.dispatcher, BinarySuspendLambda(model, password, null, 21), this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val login = outcome as LoginResult?
                val state = model.uiState
                // A null or unknown outcome falls into the else branch, which calls unreachable
                // and leaves the UI state unchanged.
                val next: Any = when (login) {
                    is LoginSuccess -> LoggedInState(login.primary, login.secondary)
                    is LoginError -> LoginErrorState(username, server, login.code)
                    is LoginFailure -> KeyErrorState(username, server, login.code)
                    is LoginNeedsSecondFactor -> SecondFactorState(username, server)
                    is LoginUnexpected -> LoginErrorState(username, server, "unexpected_state")
                    else -> {
                        Checks.unreachable()
                        return null
                    }
                }
                state.updateState(null, next)
                return Unit
            }
            6.toByte() -> {
                val model = payload as LoginModel
                val username = captured as String
                val server = firstArg as String
                val outcome: Any?
                if (resumed) {
                    ResultChecks.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val code = secondArg as String
                    resumed = true
                    // The verification code goes to label 22 of the background lambda; the mapping
                    // below differs from the login body's mapping in label 5.
                    outcome = ContextSwitching.withContext(model.dispatcher, BinarySuspendLambda(model, code, null, 22), this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val login = outcome as LoginResult?
                val state = model.uiState
                val next: Any = when (login) {
                    is LoginSuccess -> LoggedInState(login.primary, login.secondary)
                    is LoginError -> VerificationErrorState(username, login.server ?: server, login.code)
                    is LoginFailure ->
                        if (login.kind == FailureKind.KEY_DERIVATION) {
                            KeyErrorState(username, server, login.code)
                        } else if (model.inVerification) {
                            VerificationErrorState(username, server, "verification_rejected")
                        } else {
                            VerificationFailedState(username, server, login.code)
                        }
                    is LoginUnexpected -> VerificationErrorState(username, server, "unexpected_state")
                    is LoginNeedsSecondFactor -> {
                        // The flag is set before the second-factor state is published, so readers
                        // of the model see it once the state changes.
                        model.verificationDone = true
                        SecondFactorState(login.primary, login.secondary)
                    }
                    else -> {
                        Checks.unreachable()
                        return null
                    }
                }
                state.updateState(null, next)
                return Unit
            }
            7.toByte() -> {
                val outcome: Any?
                if (resumed) {
                    ResultChecks.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val host = payload as SnackbarHost
                    val message = captured as String
                    val actionLabel = firstArg as String
                    resumed = true
                    // The last argument is passed unchanged; the outcome decides whether the
                    // settings screen opens.
                    outcome = SnackbarHost.showSnackbar(host, message, actionLabel, this, 4)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // Only an action press leads anywhere; a dismissed or timed-out snackbar ends the
                // body without effect.
                if (outcome as SnackbarOutcome? == SnackbarOutcome.ActionPerformed) {
                    val t = secondArg as MainActivity

                    // Opens the system notification settings for this app's own package.
                    t.startActivity(
                        Intent(
                            Settings.ACTION_APP_NOTIFICATION_SETTINGS
                        ).apply {
                            putExtra(Settings.EXTRA_APP_PACKAGE, t.packageName)
                        }
                    )
                }
                return Unit
            }
            8.toByte() -> {
                val continuation: Continuation<Any?>
                val outcome: Any?
                if (resumed) {
                    continuation = payload as Continuation<Any?>
                    ResultChecks.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The scope's interceptor must be a CoroutineDispatcher, otherwise the cast
                    // fails; the transaction context keeps that same dispatcher.
                    val element = (payload as CoroutineScope).coroutineContext().get(ContinuationInterceptor.Key)
                    val dispatcher = element as CoroutineDispatcher
                    val database = captured as TransactionDatabase
                    val transaction = TransactionElement(dispatcher)
                    val context = ContextFunctions.plus(dispatcher as CoroutineContext.Element, transaction)
                    val threadLocal = database.suspendingTransactionContext
                    // The context joins the dispatcher, a TransactionElement and a thread-local
                    // element bound to the database's transaction context, so the block runs with
                    // that thread-local set.
                    val transactionContext = context.plus(ThreadLocalElement(context, threadLocal))
                    continuation = firstArg as Continuation<Any?>
                    val block = secondArg
                    // The outer continuation is parked in payload, because it must be resumed
                    // after the block finishes.
                    payload = continuation
                    resumed = true
                    outcome = ContextSwitching.withContext(transactionContext, block, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // Passes the block's value on to the continuation taken from firstArg; this body
                // itself then returns Unit.
                continuation.resumeWith(outcome)
                return Unit
            }
            9.toByte() -> {
                val rangeRef = firstArg as ObjectRef
                val textRef = captured as ObjectRef
                val idRef = secondArg as LongRef
                val controller = payload as SelectionController
                // The registrar is read before any suspension, so the same registrar is updated
                // after resumption.
                val registrar = controller.registrar
                val range: TextRangeValue?
                if (resumed) {
                    ResultChecks.throwOnFailure(result)
                    range = result as TextRangeValue?
                } else {
                    ResultChecks.throwOnFailure(result)
                    val finder = controller.wordFinder
                    if (finder == null) {
                        range = null
                    } else {
                        val text = textRef.element as CharSequence
                        val current = (rangeRef.element as TextRangeValue).packed
                        resumed = true
                        val impl = finder as WordFinderImpl
                        // Empty text or a collapsed range gives null at once without suspending,
                        // and the body then changes nothing. Otherwise the word lookup runs on the
                        // finder's dispatcher.
                        val outcome: Any? = if (text.length != 0 && !TextRangeValue.isCollapsed(current)) {
                            val lookup = WordLookupLambda(current, null, impl, text)
                            ContextSwitching.withContext(impl.dispatcher, DispatchedSuspendLambda(impl, lookup, null, 3), this)
                        } else {
                            null
                        }
                        if (outcome === suspended) {
                            return suspended
                        }
                        range = outcome as TextRangeValue?
                    }
                }
                if (range != null) {
                    val packed = range.packed
                    // Nothing happens when the found range equals the current one, so repeated
                    // lookups do not re-notify.
                    if (!TextRangeValue.equalsImpl(packed, rangeRef.element)) {
                        val selectable = registrar.selectables.get(idRef.element) as SelectableText?
                        if (selectable != null && selectable.text() === textRef.element) {
                            val layout = selectable.layoutProvider.invoke() as TextLayout?
                            if (layout != null) {
                                // start offset in the high 32 bits, end offset in the low 32 bits
                                val start = (packed shr 32).toInt()
                                // For example, start 5 and end 9 are packed as 5 shl 32 or 9 =
                                // 21474836489; shr 32 gives 5 and the 0xffffffff mask gives 9.
                                val startDirection = TextLayoutOps.directionAt(layout, start)
                                val startAnchor = SelectionAnchor(startDirection, start, idRef.element)
                                val end = (packed and 0xffffffffL).toInt()
                                val endDirection = TextLayoutOps.directionAt(layout, end)
                                val selectableId = idRef.element
                                val endAnchor = SelectionAnchor(endDirection, end, selectableId)
                                val selection = SelectionRange(startAnchor, endAnchor, false)
                                // A fresh map with one entry replaces all subselections, so only
                                // this selectable stays selected.
                                val map = MutableLongObjectMap<Any?>()
                                map.set(selectableId, selection)
                                registrar.subselections.value = map
                                controller.onSelectionChange.invoke(selection)
                                // The pending selection is cleared only after the new selection
                                // has been published and reported.
                                controller.pendingSelection = null
                            }
                        }
                    }
                }
                return Unit
            }
            10.toByte() -> {
                val t: ComponentAdapter
                val response: Any?
                if (resumed) {
                    t = captured as ComponentAdapter
                    ResultChecks.throwOnFailure(result)
                    response = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val contactId = payload as String
                    t = firstArg as ComponentAdapter
                    val contacts: ProtonContactsApi = (secondArg as ProtonApiFactory).contacts
                    // The id is dropped and the adapter parked in captured before the request,
                    // because only the adapter is needed afterwards.
                    payload = null
                    captured = t
                    resumed = true
                    response = contacts.getContact(contactId, this)
                    if (response === suspended) {
                        return suspended
                    }
                }
                // The body's result is whatever the adapter returns for the fetched contact, not
                // Unit.
                return t.invoke((response as GetContactResponse).contact)
            }
            11.toByte() -> {
                val scope = captured as PointerScope
                if (resumed) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val coroutineScope = payload as CoroutineScope
                    val pressScope = PressScope(scope)
                    val onPress = firstArg as PressHandler
                    val onTap = secondArg as Callback
                    // The gesture lambda gets null for both the double-tap and the long-press
                    // handler, so only press and tap are handled.
                    val gesture = TapGestureLambda(coroutineScope, pressScope, null, null, onPress, onTap, null)
                    resumed = true
                    // Returns only when awaitEachGesture returns; until then each gesture is
                    // handled in turn by the lambda.
                    if (GestureHelpers.awaitEachGesture(scope, gesture, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                val observer = secondArg as SessionObserver
                val owner = firstArg as ObserverOwner
                val session = captured as SyncSession
                if (resumed) {
                    // A failure or cancellation delivered at resumption also removes the observer
                    // before it propagates.
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        owner.observers().remove(observer)
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The tracker, when there is one, gets a snapshot of the session config before
                    // the session work starts.
                    val tracker = (payload as ObjectRef).element as SessionTracker?
                    if (tracker != null) {
                        tracker.snapshot = CoroutineSupport.snapshotOf(session.config)
                    }
                    try {
                        resumed = true
                        val work = SyncSessionLambda(session, null)
                        // The element is looked up from this body's own context and passed into
                        // the wrapper that runs on the session's dispatcher.
                        val element = ContextLookups.elementOf(context)
                        val outcome = ContextSwitching.withContext(
                            session.dispatcher,
                            QuaternarySuspendLambda(session, work, element, null, 3),
                            this
                        )
                        if (outcome === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        owner.observers().remove(observer)
                        throw e
                    }
                }
                // the observer is removed once the session ends, normally or not
                owner.observers().remove(observer)
                return Unit
            }
        }
    }
}

/* The names this file's bodies use for library types and members. */
private typealias Callback = (Any?) -> Unit

/**
 * The ref cells the bodies share with their callers; a body writes an element, and the caller
 * reads it later.
 */
private typealias ObjectRef = Ref.ObjectRef<Any?>

/** Label 0's scope: kotlinx coroutineScope, called with this body's own continuation. */
private fun CoroutineSupport.coroutineScope(block: QuaternarySuspendLambda, continuation: Continuation<*>): Any? =
    ContextSwitching.coroutineScope(block, continuation)

/**
 * The key that label 4 uses to find items that are already loaded.
 */
private val ContactItem.id: Long
    get() = contactId

/**
 * Start and end offsets packed into one Long, which label 9 splits apart.
 */
private val TextRangeValue.packed: Long
    get() = packedValue

/**
 * Lets label 9 compare a packed range with the untyped element of its ref cell.
 */
private fun TextRangeValue.Companion.equalsImpl(packed: Long, other: Any?): Boolean = matches(packed, other)

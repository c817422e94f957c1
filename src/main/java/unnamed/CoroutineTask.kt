/*
 * Runs eleven coroutine bodies, each an explicit state machine chosen by kind: a frame-delayed
 * state-flow collection, a blinking alpha, two flow-to-channel forwarders, an indicator animation,
 * two model writes with a refresh, a load of thirteen model states, an outbox cleanup, a
 * join-then-start step and a transaction check. invoke calls create to build a fresh instance
 * holding the captures, then runs its first step. Each resume re-enters invokeSuspend at the saved
 * label. Every body sets label before each suspending call, and slot carries values across
 * suspensions. The private helpers below adapt ordinary suspend calls to take the task as
 * continuation.
 */
package unnamed

import android.database.SQLException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.isActive
import io.prilerel.core.storage.db.dao.OutboxDao
import io.prilerel.feature.settings.ConflictResolution
import io.prilerel.feature.settings.SyncSwitchState
import androidx.room.Transactor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.internal.SendingCollector
import unnamed.OutboxItem as OutboxEntry
import unnamed.WeatherViewModel as ScreenModel
import unnamed.SuspendLambda as SuspendBlock

/**
 * Each instance runs the one body chosen by kind, and the 2 handed to the base is the number of
 * parameters invoke takes. invoke only drives instances that create has just built, so every run
 * starts at label 0.
 */
class CoroutineTask : SuspendBlock, Function2<Any?, Any?, Any?> {

    // current resume point of the state machine
    @JvmField
    var label: Byte = 0

    // selects which of the task bodies below this instance runs
    @JvmField
    val kind: Byte

    /**
     * Second captured value, fixed for the instance's life. Its type depends on kind, as the casts
     * in create show: a sink, blink state, producer scope, node, string, request, model, flow,
     * DAO, pending work or sync source.
     */
    @JvmField
    val capture: Any?

    // first captured value, the receiver, or a value kept across a suspension
    @JvmField
    var slot: Any? = null

    /**
     * One-capture form, which create uses for kinds 3, 6, 7, 8 and 10. slot starts null, and for
     * every kind except 6 create fills it with the value passed to invoke.
     */
    constructor(capture: Any?, completion: Continuation<*>?, kind: Byte) : super(
        2,
        completion
    ) {
        this.kind = kind
        this.capture = capture
    }

    /**
     * Two-capture form, which create uses for kinds 0, 1, 2, 4, 5 and 9, where slot is a value
     * captured up front rather than the invoke argument.
     */
    constructor(
        slot: Any?,
        capture: Any?,
        completion: Continuation<*>?,
        kind: Byte
    ) : super(2, completion) {
        this.kind = kind
        this.slot = slot
        this.capture = capture
    }

    /**
     * Builds a new instance of the same kind, so every run starts at label 0 with its own slot and
     * this instance's fields stay untouched. Kinds 0, 1, 2, 4, 5 and 9 copy slot and capture.
     * Kinds 3, 7, 8 and 10 take the invoke argument as slot. Kind 6 needs only the model. Any kind
     * outside 0 to 9 falls into the last branch and is built as kind 10, so kind 11, for example,
     * would run the transaction body.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        val kind = this.kind
        val capture = this.capture
        return when (kind.toInt()) {
            0 -> CoroutineTask(slot as FlowOwner?, capture as ValueSink?, completion, 0)
            1 -> CoroutineTask(slot as Job?, capture as BlinkState?, completion, 1)
            2 -> CoroutineTask(slot as Flow<Any?>?, capture as ProducerScope<Any?>?, completion, 2)
            // Kind 3 keeps the scope passed to invoke so it can test isActive before each receive.
            3 -> CoroutineTask(capture as IndicatorNode?, completion, 3).also { it.slot = value }
            4 -> CoroutineTask(slot as ScreenModel?, capture as String?, completion, 4)
            5 -> CoroutineTask(slot as ScreenModel?, capture as ItemRequest?, completion, 5)
            6 -> CoroutineTask(capture as ScreenModel?, completion, 6)
            7 -> CoroutineTask(capture as Flow<Any?>?, completion, 7).also { it.slot = value }
            // For kind 8 the invoke argument is the key to look up; invoke("abc", c) makes slot
            // "abc".
            8 -> CoroutineTask(capture as OutboxDao?, completion, 8).also { it.slot = value }
            9 -> CoroutineTask(slot as Job?, capture as PendingWork?, completion, 9)
            else -> CoroutineTask(capture as SyncSource?, completion, 10).also { it.slot = value }
        }
    }

    /**
     * Casts the two arguments per kind, creates a fresh run and executes its first step. It
     * returns the body's Unit, Set or other value, or COROUTINE_SUSPENDED when the body parked.
     * The first argument is a CoroutineScope for most kinds, the ProducerScope for kind 7, the
     * lookup key for kind 8 and the Transactor for kind 10.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        val coroutine = when (kind.toInt()) {
            0 -> (create(p1 as CoroutineScope?, p2 as Continuation<*>) as CoroutineTask).invokeSuspend(
                unit
            )
            1 -> {
                (create(
                    p1 as CoroutineScope?,
                    p2 as Continuation<*>
                ) as CoroutineTask).invokeSuspend(unit)
                // Kind 1 drops the step's value and reports suspension. On a first step, every
                // return the blink body can reach hands back COROUTINE_SUSPENDED anyway.
                return COROUTINE_SUSPENDED
            }
            2 -> (create(p1 as CoroutineScope?, p2 as Continuation<*>) as CoroutineTask).invokeSuspend(
                unit
            )
            3 -> (create(p1 as CoroutineScope?, p2 as Continuation<*>) as CoroutineTask).invokeSuspend(
                unit
            )
            4 -> (create(p1 as CoroutineScope?, p2 as Continuation<*>) as CoroutineTask).invokeSuspend(
                unit
            )
            5 -> (create(p1 as CoroutineScope?, p2 as Continuation<*>) as CoroutineTask).invokeSuspend(
                unit
            )
            6 -> (create(p1 as CoroutineScope?, p2 as Continuation<*>) as CoroutineTask).invokeSuspend(
                unit
            )
            7 -> (create(p1 as ProducerScope<Any?>?, p2 as Continuation<*>) as CoroutineTask).invokeSuspend(
                unit
            )
            8 -> (create(p1 as String?, p2 as Continuation<*>) as CoroutineTask).invokeSuspend(
                unit
            )
            9 -> (create(p1 as CoroutineScope?, p2 as Continuation<*>) as CoroutineTask).invokeSuspend(
                unit
            )
            else -> (create(p1 as Transactor?, p2 as Continuation<*>) as CoroutineTask).invokeSuspend(
                unit
            )
        }
        return coroutine
    }

    /**
     * Resumes the body for kind at the step saved in label. result is either the value of the call
     * that suspended or a failure that throwOnFailure rethrows, so each resume branch checks it
     * first. A label the body never sets is reported through Failures.illegalState.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val unit: Any = Unit
        val suspended: Any = COROUTINE_SUSPENDED
        when (kind.toInt()) {
            // Waits one frame on the context's frame clock, then collects the owner's state flow
            // into the sink. Label 1 means the frame wait finished; label 2 means the collect
            // returned.
            0 -> {
                when (label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val action = FrameAction(3)
                        label = 1
                        // If withFrame completes without suspending, execution falls through to
                        // the collect below, just as a resume at label 1 would.
                        if (FrameClocks.of(context).withFrame(FrameCallback(action, 1), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        // A collect that returns is not expected here; Failures.nothingReturned
                        // handles that case.
                        Failures.nothingReturned()
                        return null
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The state flow is read after the frame wait, so the flow the owner holds at that
                // moment is the one collected. A null flow ends the task with Unit.
                val flow = (slot as FlowOwner).stateFlow() ?: return unit
                val collector = ValueCollector(capture as ValueSink?, 0)
                label = 2
                StateFlowBox.collect(flow as StateFlowBox, collector, this)
                return suspended
            }

            // Drives blink.alpha. It first cancels and joins any earlier job held in slot, so that
            // loop has finished, including its reset to 0, before this one writes. It then shows
            // the indicator (alpha 1). If blinking is off, it stays shown until cancelled;
            // otherwise it alternates. Labels: 1 after the join, 2 waiting for cancellation, 3
            // after a delay while shown, 4 after a delay while hidden.
            1 -> {
                val blink = capture as BlinkState
                val resumedAt = label.toInt()
                when (resumedAt) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val job = slot as Job?
                        if (job != null) {
                            label = 1
                            job.cancel(null)
                            if (job.join(this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    // Labels 2 to 4 skip this step and are handled inside the try, so a failure
                    // delivered on those resumes still resets alpha in the catch.
                    2, 3, 4 -> {
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    when (resumedAt) {
                        2 -> {
                            ResultChecks.throwOnFailure(result)
                            throw NothingValueException()
                        }
                        3 -> ResultChecks.throwOnFailure(result)
                        else -> {
                            // Worked trace: the first pass shows and waits at label 3. Resume at 3
                            // enters the loop, hides and waits at label 4. Resume at 4 shows and
                            // waits at label 3 again. So the shown and hidden phases each last 500
                            // ms.
                            if (resumedAt == 4) {
                                ResultChecks.throwOnFailure(result)
                                blink.alpha.update(1.0f)
                            } else {
                                // Labels 0 and 1 arrive here. The first show happens before the
                                // blinking check, so a non-blinking indicator stays visible until
                                // cancelled.
                                blink.alpha.update(1.0f)
                                if (!blink.blinking) {
                                    label = 2
                                    Delays.awaitCancellation(this)
                                    return suspended
                                }
                            }
                            label = 3
                            if (Delays.delay(500L, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    // alternate between hidden and shown every 500 ms until cancelled
                    while (true) {
                        blink.alpha.update(0.0f)
                        label = 4
                        if (Delays.delay(500L, this) === suspended) {
                            return suspended
                        }
                        blink.alpha.update(1.0f)
                        label = 3
                        if (Delays.delay(500L, this) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    // Any exit, including cancellation during a delay or the wait, leaves alpha at
                    // 0 before the exception propagates.
                    blink.alpha.update(0.0f)
                    throw e
                }
            }

            // Collects the flow held in slot and sends every value into the producer's channel
            // through the forwarding collector. The run ends with Unit once that collect returns,
            // whether at once or on resume at label 1.
            2 -> {
                val scope = capture as ProducerScope<Any?>?
                val source: Flow<Any?> = slot as Flow<Any?>
                when (label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val collector = ForwardingCollector(scope, 0)
                        label = 1
                        if (source.collect(collector, this) === suspended) {
                            return suspended
                        }
                        return unit
                    }
                    1, 2 -> {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            // Repeatedly receives an event from node.events and animates node.target to it, one
            // event at a time, until the scope is no longer active. At that point, or on any
            // failure, node.activeJob is cleared. Label 1 means a receive finished; label 2 means
            // an animation finished.
            3 -> {
                val node = capture as IndicatorNode
                val resumedAt = label.toInt()
                val scope: CoroutineScope
                when (resumedAt) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        scope = slot as CoroutineScope
                    }
                    1, 2 -> scope = slot as CoroutineScope
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    var event: Any?
                    if (resumedAt == 1) {
                        ResultChecks.throwOnFailure(result)
                        event = result
                    } else {
                        if (resumedAt == 2) {
                            ResultChecks.throwOnFailure(result)
                        }
                        // Checked before every receive, so a cancelled scope stops without waiting
                        // for another event.
                        if (!scope.context().isActive) {
                            node.activeJob = null
                            return unit
                        }
                        slot = scope
                        label = 1
                        // A closed channel makes receive throw, which reaches the catch below and
                        // clears activeJob.
                        event = node.events.receive(this)
                        if (event === suspended) {
                            return suspended
                        }
                    }
                    // animate each received event while the scope stays active
                    while (true) {
                        val value = event as EventValue
                        // Both sizes are computed from the node's density for every event, so a
                        // density change applies from the next event on.
                        val largePx = node.density.toPx(6.0f)
                        val smallPx = node.density.toPx(1.0f)
                        val target = node.target
                        // The scope is stored in slot before each suspension because the resume at
                        // label 1 or 2 reads it back from slot.
                        slot = scope
                        label = 2
                        if (node.animate(target, value, largePx, smallPx, this) === suspended) {
                            return suspended
                        }
                        if (!scope.context().isActive) {
                            node.activeJob = null
                            return unit
                        }
                        slot = scope
                        label = 1
                        event = node.events.receive(this)
                        if (event === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    node.activeJob = null
                    throw e
                }
            }

            // Runs IoTask with the captured string on the model's work context, then refreshes the
            // model, so the refresh starts only after the write has finished. Label 1 marks the
            // write done; label 2 marks the refresh done.
            4 -> {
                val model = slot as ScreenModel
                when (label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val dispatcher = model.dispatcher
                        val task = IoTask(model, capture as String?, null, 6)
                        label = 1
                        if (ContextSwitching.withContext(dispatcher, task, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                label = 2
                return if (model.refresh(this) !== suspended) unit else suspended
            }

            // Follows the same write-then-refresh order as kind 4, but for an ItemRequest. After
            // the refresh it clears the toggle when the items list is empty. Both entry paths, the
            // first step and the resume at label 1, set label 2 before calling refresh.
            5 -> {
                val model = slot as ScreenModel
                when (label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val dispatcher = model.dispatcher
                        val task = IoTask(model, capture as ItemRequest?, null, 7)
                        label = 1
                        if (ContextSwitching.withContext(dispatcher, task, this) === suspended) {
                            return suspended
                        }
                        label = 2
                        if (model.refresh(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        label = 2
                        if (model.refresh(this) === suspended) {
                            return suspended
                        }
                    }
                    2 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Read after the refresh, so the emptiness check reflects the refreshed list. A
                // non-empty list leaves the toggle as it was.
                if ((model.itemsState.getValue() as List<*>).isEmpty()) {
                    val toggle = model.toggleState
                    toggle.updateState(null, false)
                }
                return unit
            }

            // Loads thirteen model states one after another, each through loadOrDefault with its
            // own loader and fallback, and publishes each value before the next load starts. Each
            // block runs only if resumedAt is below its label, so a resume skips the states
            // already published and continues with the next one.
            6 -> {
                val model = capture as ScreenModel
                val emptyList = EmptyListValue.INSTANCE
                // resuming at label n means the value for the n-th state has just been loaded
                val resumedAt = label.toInt()
                if (resumedAt == 0) {
                    ResultChecks.throwOnFailure(result)
                } else if (resumedAt in 1..13) {
                    val state = slot as MutableStateFlow<Any?>
                    ResultChecks.throwOnFailure(result)
                    // Worked example: a resume at label 4 publishes the result into pairState,
                    // which slot holds. It then skips the blocks guarded by 1 to 4 and starts the
                    // secondListState load with label 5.
                    state.publish(result)
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (resumedAt < 1) {
                    val state = model.firstOptionalState
                    val task = LoadTask(model, null, 6)
                    // slot is set to the target state before the call because, when a load
                    // suspends, its value is published on resume through slot rather than here.
                    slot = state
                    label = 1
                    val value = model.loadOrDefault(null, task, this)
                    if (value === suspended) {
                        return suspended
                    }
                    state.publish(value)
                }
                if (resumedAt < 2) {
                    val state = model.secondOptionalState
                    val task = LoadTask(model, null, 7)
                    slot = state
                    label = 2
                    val value = model.loadOrDefault(null, task, this)
                    if (value === suspended) {
                        return suspended
                    }
                    state.publish(value)
                }
                if (resumedAt < 3) {
                    val state = model.firstListState
                    val task = LoadTask(model, null, 8)
                    slot = state
                    label = 3
                    val value = model.loadOrDefault(emptyList, task, this)
                    if (value === suspended) {
                        return suspended
                    }
                    state.publish(value)
                }
                if (resumedAt < 4) {
                    val state = model.pairState
                    // A fresh IntPair(0, 0) is the fallback for the pair state; the two optional
                    // states above fall back to null.
                    val initial = IntPair(0, 0)
                    val task = LoadTask(model, null, 9)
                    slot = state
                    label = 4
                    val value = model.loadOrDefault(initial, task, this)
                    if (value === suspended) {
                        return suspended
                    }
                    state.publish(value)
                }
                if (resumedAt < 5) {
                    val state = model.secondListState
                    val task = LoadTask(model, null, 10)
                    slot = state
                    label = 5
                    val value = model.loadOrDefault(emptyList, task, this)
                    if (value === suspended) {
                        return suspended
                    }
                    state.publish(value)
                }
                if (resumedAt < 6) {
                    val state = model.thirdListState
                    val task = LoadTask(model, null, 11)
                    slot = state
                    label = 6
                    val value = model.loadOrDefault(emptyList, task, this)
                    if (value === suspended) {
                        return suspended
                    }
                    state.publish(value)
                }
                if (resumedAt < 7) {
                    val state = model.fourthListState
                    val task = LoadTask(model, null, 12)
                    slot = state
                    label = 7
                    val value = model.loadOrDefault(emptyList, task, this)
                    if (value === suspended) {
                        return suspended
                    }
                    state.publish(value)
                }
                if (resumedAt < 8) {
                    val state = model.itemsState
                    val task = LoadTask(model, null, 13)
                    slot = state
                    label = 8
                    val value = model.loadOrDefault(emptyList, task, this)
                    if (value === suspended) {
                        return suspended
                    }
                    state.publish(value)
                }
                if (resumedAt < 9) {
                    val state = model.fifthListState
                    val task = LoadTask(model, null, 14)
                    slot = state
                    label = 9
                    val value = model.loadOrDefault(emptyList, task, this)
                    if (value === suspended) {
                        return suspended
                    }
                    state.publish(value)
                }
                if (resumedAt < 10) {
                    val state = model.sixthListState
                    val task = LoadTask(model, null, 2)
                    slot = state
                    label = 10
                    val value = model.loadOrDefault(emptyList, task, this)
                    if (value === suspended) {
                        return suspended
                    }
                    state.publish(value)
                }
                if (resumedAt < 11) {
                    val state = model.flagState
                    val task = LoadTask(model, null, 3)
                    slot = state
                    label = 11
                    val value = model.loadOrDefault(false, task, this)
                    if (value === suspended) {
                        return suspended
                    }
                    state.publish(value)
                }
                if (resumedAt < 12) {
                    val state = model.optionState
                    val initial = OptionValue.DEFAULT
                    val task = LoadTask(model, null, 4)
                    slot = state
                    label = 12
                    val value = model.loadOrDefault(initial, task, this)
                    if (value === suspended) {
                        return suspended
                    }
                    state.publish(value)
                }
                if (resumedAt < 13) {
                    val state = model.modeState
                    val task = LoadTask(model, null, 5)
                    slot = state
                    label = 13
                    val value = model.loadOrDefault(ModeValue.DEFAULT, task, this)
                    if (value === suspended) {
                        return suspended
                    }
                    state.publish(value)
                }
                // Reached once the last state, set with label 13, has been published.
                return unit
            }

            // Does the same forwarding as kind 2 with the roles swapped: the flow is the capture
            // and the producer scope is the invoke argument held in slot.
            7 -> {
                val source = capture as Flow<Any?>
                when (label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val scope = slot as ProducerScope<Any?>?
                        val collector = ForwardingCollector(scope, 1)
                        label = 1
                        if (source.collect(collector, this) === suspended) {
                            return suspended
                        }
                        return unit
                    }
                    1, 2 -> {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            // Looks up the live outbox entry for the key in slot and deletes it by id when its
            // operation is 2. A missing entry or any other operation ends with Unit. Label 1 marks
            // the lookup done; label 2 marks the delete done.
            8 -> {
                val dao = capture as OutboxDao
                val found: Any?
                when (label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val key = slot as String
                        // The key is cleared from slot before suspending, since nothing after the
                        // lookup reads it.
                        slot = null
                        label = 1
                        found = dao.findLive(key, this)
                        if (found === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        found = result
                    }
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val entry = found as OutboxEntry?
                if (entry == null || entry.status != 2) {
                    return unit
                }
                val id = entry.id
                slot = null
                label = 2
                return if (dao.deleteById(id, this) !== suspended) unit else suspended
            }

            // Waits for the job in slot to finish, then starts the captured work, so the start
            // always follows the join. Label 1 marks the join; label 2 marks the start.
            9 -> {
                when (label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val job = slot as Job
                        label = 1
                        if (job.join(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val work = capture as PendingWork
                label = 2
                return if (work.start(this) !== suspended) unit else suspended
            }

            else -> {
                // Asks the Transactor whether a transaction is already open. If not, it runs the
                // sync source's invalidated-table check inside an IMMEDIATE transaction and
                // returns its Set. The nested case and any SQLException both end with an empty
                // set. slot keeps the Transactor across the first suspension (label 1) and is
                // cleared before the transaction (label 2).
                val runner: Transactor
                val inTransaction: Any?
                when (label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        runner = slot as Transactor
                        slot = runner
                        label = 1
                        inTransaction = runner.isInTransaction(this)
                        if (inTransaction === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        runner = slot as Transactor
                        ResultChecks.throwOnFailure(result)
                        inTransaction = result
                    }
                    2 -> {
                        // A SQLException delivered on resume is caught here as well, matching the
                        // catch around the synchronous start below.
                        return try {
                            ResultChecks.throwOnFailure(result)
                            result as Set<*>
                        } catch (e: SQLException) {
                            emptySet<Any?>()
                        }
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // already inside a transaction: nothing is done here
                if (inTransaction as Boolean) {
                    return emptySet<Any?>()
                }
                return try {
                    // IMMEDIATE begins the SQLite transaction by taking the reserved write lock at
                    // once, rather than at the first write.
                    val mode = Transactor.SQLiteTransactionType.IMMEDIATE
                    val task = IoTask(capture as SyncSource?, null, 13)
                    slot = null
                    label = 2
                    val changed = runner.withTransaction(mode, task, this)
                    // If the transaction finishes without suspending, its Set is returned at once;
                    // otherwise the resume at label 2 returns it.
                    if (changed === suspended) suspended else changed as Set<*>
                } catch (e: SQLException) {
                    emptySet<Any?>()
                }
            }
        }
    }
}

/*
 * The names the bodies above use for the coroutine library and for the settings model, mapped onto
 * the real ones here. The bodies pass their own continuation to suspending calls, which Kotlin source
 * cannot do, so each such call goes through [call], which starts it with that continuation and returns
 * its value or COROUTINE_SUSPENDED, as the compiled call does.
 */

/** Kind 5's request: the contact id and the side the user keeps. */
private typealias ItemRequest = Pair<String, ConflictResolution>

/**
 * Starts block with the task as its continuation and without dispatching, so it runs on the
 * current thread until it first suspends. A later result resumes the task's invokeSuspend, which
 * is why each body sets label before calling this. The cast only fixes the erased type parameter.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> Continuation<*>.call(block: suspend () -> T): Any? =
    block.startCoroutineUninterceptedOrReturn(this as Continuation<T>)

/**
 * Gives the scope's context, which kind 3 reads for isActive.
 */
private fun CoroutineScope.context(): CoroutineContext = coroutineContext

/**
 * The inner join() resolves to the no-continuation function of that name, not to this overload.
 * The same holds for collect, receive, refresh, findLive, deleteById and inTransaction below.
 */
private fun Job.join(continuation: Continuation<*>): Any? = continuation.call { join() }

private fun Flow<Any?>.collect(collector: FlowCollector<Any?>, continuation: Continuation<*>): Any? =
    continuation.call { collect(collector) }

/**
 * Used by kind 3 to take the next event from node.events.
 */
private fun ReceiveChannel<Any?>.receive(continuation: Continuation<*>): Any? = continuation.call { receive() }

/** Forwards every value into the producer's channel (kotlinx's SendingCollector); kind 0 or 1 alike. */
@OptIn(InternalCoroutinesApi::class)
@Suppress("UNUSED_PARAMETER")
private fun ForwardingCollector(scope: ProducerScope<Any?>?, kind: Int): FlowCollector<Any?> = SendingCollector(scope!!)

/**
 * Used only by kind 1 to set blink.alpha.
 */
private fun FloatSettable.update(alpha: Float) {
    value = alpha
}

/**
 * Kinds 4 and 5 switch to this context for their IoTask writes.
 */
private val ScreenModel.dispatcher: CoroutineContext
    get() = workContext

private fun ScreenModel.refresh(continuation: Continuation<*>): Any? = continuation.call { refresh() }

/**
 * The fallback and loader go to the model's runWithRetry, and kind 6 publishes whatever value
 * comes back.
 */
private fun ScreenModel.loadOrDefault(fallback: Any?, loader: suspend () -> Any?, continuation: Continuation<*>): Any? =
    continuation.call { runWithRetry(fallback, loader) }

/* The states kind 6 loads, in its order, by the model's own names. */
private val ScreenModel.firstOptionalState get() = selectedLocation
private val ScreenModel.secondOptionalState get() = lastError
private val ScreenModel.firstListState get() = mapState
private val ScreenModel.pairState get() = scrollState
private val ScreenModel.secondListState get() = selectionState
private val ScreenModel.thirdListState get() = sortState
private val ScreenModel.fourthListState get() = filterState
/**
 * Also read by kind 5 to decide whether to clear the toggle.
 */
private val ScreenModel.itemsState get() = searchState
private val ScreenModel.fifthListState get() = labelState
private val ScreenModel.sixthListState get() = tabState
private val ScreenModel.flagState get() = hasPermission
private val ScreenModel.optionState get() = unitSystem
private val ScreenModel.modeState get() = theme

/** The conflict list's shown flag, cleared by kind 5 when the last conflict is resolved. */
private val ScreenModel.toggleState get() = isExpanded

/**
 * T is erased, so the cast is not checked here. A value of the wrong type passes unnoticed and
 * only fails later, where the flow's value is used as its declared type.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> MutableStateFlow<T>.publish(loaded: Any?) {
    value = loaded as T
}

/**
 * Kind 8's lookup of the outbox entry by key.
 */
private fun OutboxDao.findLive(protonContactId: String, continuation: Continuation<*>): Any? =
    continuation.call { findLive(protonContactId) }

/**
 * Kind 8's removal of the entry by its id.
 */
private fun OutboxDao.deleteById(id: Long, continuation: Continuation<*>): Any? =
    continuation.call { deleteById(id) }

/** The outbox operation; kind 8 drops a queued delete (operation 2) only. */
private val OutboxEntry.status: Int
    get() = op

/**
 * Kind 10's check of whether the calling coroutine is already inside a transaction.
 */
private fun Transactor.isInTransaction(continuation: Continuation<*>): Any? =
    continuation.call { inTransaction() }

/**
 * Wraps the task as the transaction body, so it runs inside a transaction of the given type and
 * its Set becomes the result.
 */
private fun Transactor.withTransaction(
    mode: Transactor.SQLiteTransactionType,
    task: suspend () -> Set<Int>,
    continuation: Continuation<*>
): Any? = continuation.call { withTransaction(mode) { task() } }

/** Kind 10's transaction body: the invalidation tracker's check of the changed tables. */
@Suppress("UNUSED_PARAMETER")
private fun IoTask(source: SyncSource?, completion: Any?, kind: Int): suspend () -> Set<Int> =
    { source!!.checkInvalidatedTables() }

/**
 * Kind 5's read of the current items after the refresh.
 */
private fun <T> MutableStateFlow<T>.getValue(): T = value

/* The fallbacks kind 6 shows when a load fails. */
private object EmptyListValue {
    /**
     * One shared empty list serves as the fallback for every list state kind 6 loads.
     */
    val INSTANCE: List<Any> = emptyList()
}

private object OptionValue {
    /**
     * Fallback for optionState, the model's unitSystem.
     */
    val DEFAULT = SyncSwitchState(false, true)
}

private object ModeValue {
    /**
     * Fallback for modeState, the model's theme.
     */
    val DEFAULT = AdvisoryState.DISABLED
}

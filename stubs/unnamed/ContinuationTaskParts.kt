// Stands in for the library receivers of ContinuationTask.kt's coroutine bodies, with the members the
// bodies call: Compose's interaction collectors (RequestCoordinator, ResultObserver, StateObserver
// over an InteractionStore = MutableInteractionSource; SyncBlock and ActionRunnable2 are the
// collectors), Animatable.animateTo with a spring (SpringAnimations), the text field's cut
// (ContentBuilder = AnnotatedString.Builder, EditState = HandleState, MaskedTransformation =
// PasswordVisualTransformation, UndoState = the undo manager's snapshot flag; the TextFieldValue (CallbackHolder)
// extensions below), WorkManager's component toggle (ComponentToggler = PackageManagerHelper's
// setComponentEnabled body), and the plain suspend receivers the bodies hand on to. The stand-in
// toolkit emits no interactions and draws nothing, so the collectors only take what they are given.
package unnamed

import android.content.ComponentName
import android.content.pm.PackageManager
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/** MutableInteractionSource: the interactions of a component, as a flow. */
class InteractionStore {
    @JvmField val flow = MutableSharedFlow<Any?>(extraBufferCapacity = 16)
}

/** The indication node whose press, hover and focus counts SyncBlock keeps. */
class RequestCoordinator(@JvmField val store: InteractionStore)

/** The owner of a collected-press list (ActionRunnable2 kind 4). */
class ResultObserver(@JvmField val store: InteractionStore)

/** The owner of a collected count (ActionRunnable2 kind 8). */
class StateObserver(@JvmField val store: InteractionStore)

/** The presses collected so far. */
class InteractionList {
    @JvmField val items = ArrayList<Any?>()
}

class SyncBlock(
    @JvmField val pressed: IntRef,
    @JvmField val hovered: IntRef,
    @JvmField val focused: IntRef,
    @JvmField val owner: RequestCoordinator,
    @JvmField val kind: Byte,
) : FlowCollector<Any?> {
    /**
     * Drops every interaction, so the pressed, hovered and focused counts never move; Compose's
     * indication collector raises and lowers them per interaction.
     */
    override suspend fun emit(value: Any?) {
    }
}

class ActionRunnable2(@JvmField val state: Any?, @JvmField val owner: Any?, @JvmField val kind: Byte) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        runAction(value)
    }

    /** The collector's body (StateMachineContinuation resumes it). */
    suspend fun runAction(value: Any?): Any? {
        // Every non-null value is appended, releases and cancels included; Compose's collectors
        // remove the matching press on PressInteraction.Release or Cancel.
        if (value != null && state is InteractionList) {
            state.items.add(value)
        }
        return Unit
    }
}

/** Animatable.animateTo and spring(): the stand-in Animatable jumps to the target at once. */
object SpringAnimations {
    /**
     * onFrame is never called and sequential is ignored; Compose's animateTo calls its block on
     * every frame.
     */
    suspend fun animate(animatable: AnimatedValue, target: Float, spec: AnimSpec, sequential: Boolean, onFrame: Any?): Any? =
        suspendCoroutineUninterceptedOrReturn { AnimatedValue.animateTo(animatable, target, spec, it) }

    /** spring(dampingRatio, stiffness, visibilityThreshold) with its defaults mask; no motion token applies. */
    fun springSpec(dampingRatio: Float, stiffness: Float, visibilityThreshold: Float, defaults: Int): AnimSpec = AnimSpec(null)
}

interface TaskHandler {
    suspend fun handle(input: Any?)
}

object DefaultInput

/** A session the body starts (CompositeAction's SessionWrapper is another sense: TrackerDatabase there). */
interface SessionWrapper {
    suspend fun start()
}

interface ScrollState {
    suspend fun runWith(input: Any?)
}

class ProgressStep(@JvmField val listener: (Any?) -> Any?)

class FlowHolder(@JvmField val source: Any?)

interface SelectionSource {
    val listener: Any?

    /** The selected (text, range), or null when nothing is selected. */
    fun currentSelection(): Pair<Any?, Any?>?
}

fun interface SelectionListener {
    fun onSelection(text: ContentSource, range: Long)
}

interface Poller {
    suspend fun tick(nowMillis: Long)
}

interface ItemTask {
    suspend fun process(): Any?
}

interface ContactFetcher {
    suspend fun fetch()
}

/** AnnotatedString.Builder over plain text. */
class ContentBuilder(text: ContentSource) {
    private val builder = StringBuilder(text.text)

    fun append(text: ContentSource) {
        builder.append(text.text)
    }

    fun build(): ContentSource = ContentSource(builder.toString())
}

enum class EditState { None, Selection, Cursor }

/** PasswordVisualTransformation: every character shown as the mask. */
class MaskedTransformation(@JvmField val mask: Char = '\u2022') : TextTransform {
    override fun filter(text: ContentSource): TransformedText = TransformedText(ContentSource(mask.toString().repeat(text.length)))
}

/** The undo manager's flag that the next change starts a new undo step. */
class UndoState {
    @JvmField var handled = false
}

private fun CallbackHolder.selectionMin(): Int = minOf(TextRange.startOf(selection), TextRange.endOf(selection))

private fun CallbackHolder.selectionMax(): Int = maxOf(TextRange.startOf(selection), TextRange.endOf(selection))

fun CallbackHolder.selectedText(): ContentSource = ContentSource(annotatedText.text.substring(selectionMin(), selectionMax()))

fun CallbackHolder.textBefore(maxChars: Int): ContentSource =
    ContentSource(annotatedText.text.substring(maxOf(0, selectionMin() - maxChars), selectionMin()))

fun CallbackHolder.textAfter(maxChars: Int): ContentSource =
    ContentSource(annotatedText.text.substring(selectionMax(), minOf(selectionMax() + maxChars, annotatedText.text.length)))

object DefaultToggleMode {
    const val flags = PackageManager.DONT_KILL_APP
}

object ComponentToggler {
    @JvmStatic
    fun setEnabled(packageManager: PackageManager, component: ComponentName, enabled: Boolean, mode: DefaultToggleMode) {
        val state = if (enabled) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED
        // No catch here: a failing call throws to the caller, where WorkManager's
        // PackageManagerHelper catches the exception and only logs it.
        packageManager.setComponentEnabledSetting(component, state, mode.flags)
    }
}

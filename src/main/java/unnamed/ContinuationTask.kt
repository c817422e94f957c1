/*
 * Holds small top-level entry points that each hand one job to an app object: collecting a store's
 * flow with a collector built per call, awaiting a frame clock once per pass while a scope stays
 * active, polling a poller on a fixed delay, cutting selected text to the clipboard, and switching
 * a background check or a receiver component on or off. Per-call state, such as fresh counters and
 * holders, is created inside each function and shared only with its collector. The only shared
 * mutable state touched here is the activity's login flag and the preferences store. The private
 * extension members at the end map the names used above onto the members of the underlying types.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.work.WorkManager
import androidx.work.impl.background.systemalarm.RescheduleReceiver
import io.prilerel.app.MainActivity
import io.prilerel.app.auth.LoginActivity
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import android.content.ClipData
import java.util.function.Consumer
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import unnamed.AnimatedValue as Animatable
import unnamed.ContentSource as StyledText
import unnamed.ComposeClipboard as ClipboardHelper
import unnamed.FrameAction as ContextAction
import unnamed.InteractionList as ResultHolder
import unnamed.RestartableLauncher as AccountHolder
import unnamed.SelectionManager as TextSelectionManager
import unnamed.SpringAnimations as CollectionUtils
import unnamed.SpringAnimations as NatHelper
import unnamed.TextRanges as TextRangeUtils
import unnamed.TextRange as TextSpan

/**
 * Three fresh counters, all starting at zero, are created on every call and shared only with this
 * one collector, so separate calls never see each other's counts.
 */
suspend fun syncWithMutex(coordinator: RequestCoordinator) {
    val first = Ref.IntRef()
    val second = Ref.IntRef()
    val third = Ref.IntRef()
    coordinator.store.flow.collect(SyncBlock(first, second, third, coordinator, 2))
}

suspend fun runTaskHandler(handler: TaskHandler) {
    handler.handle(DefaultInput)
}

suspend fun scrollOnce(scroll: ScrollState) {
    scroll.runWith(null)
}

suspend fun runSession(session: SessionWrapper) {
    session.start()
}

suspend fun animateState(adapter: ComponentAdapter) {
    // The state is cast to Animatable, so a state of any other type fails with a
    // ClassCastException before any animation starts.
    NatHelper.animate(adapter.state as Animatable, 0.0f, CollectionUtils.springSpec(0.0f, 400.0f, 0.5f, 1), true, DispatchFunction(3))
}

suspend fun runImport(steps: ImportSteps) = steps.loader.load()

suspend fun runProgressStep(step: ProgressStep) = step.listener.execute()

/**
 * The flag is set before the launch, so a second call while the flag is true does nothing. Nothing
 * here clears the flag, so this function opens LoginActivity at most once per flag reset.
 */
fun openLoginIfNeeded(activity: MainActivity, enabled: Boolean) {
    if (enabled && !activity.loginShown) {
        activity.loginShown = true
        activity.loginLauncher.launch(Intent(activity, LoginActivity::class.java))
    }
}

suspend fun runFlow(holder: FlowHolder): Any? {
    val source = holder.source
    // coroutineScope returns only after FlowBody and every child it starts have finished, and it
    // passes on FlowBody's result.
    return coroutineScope(FlowBody(source, null, 27))
}

suspend fun queryProviders(source: CoroutineScope) {
    // Repeats until the calling scope is cancelled
    while (source.getProvider().isActive()) {
        // The continuation is handed to the frame clock found in its own context, which may
        // suspend it until a frame arrives, so each pass waits on the clock instead of spinning.
        suspendCoroutineUninterceptedOrReturn<Any?> { FrameClocks.of(it.context).withFrame(ContextAction(22), it) }
    }
}

suspend fun awaitPending(pending: Deferred<Any?>) = pending.awaitValue()

suspend fun notifySelection(source: SelectionSource) {
    // Returns quietly when there is no current selection. The pair's parts are cast unchecked, and
    // its range is passed on as a single packed Long.
    val selection = source.currentSelection() ?: return
    val text = selection.first as StyledText
    val range = (selection.second as TextSpan).packed
    val listener = source.listener
    if (listener != null) {
        (listener as SelectionListener).onSelection(text, range)
    }
}

/**
 * The preference is saved first in both branches. Enabling only schedules the check. Disabling
 * also clears the stored result, resets the timestamp to 0, empties the notified ids, and blanks
 * the status.
 */
fun applyAdvisoryCheck(c: AccountSyncController, enabled: Boolean) {
    val applicationContext = c.activity.applicationContext
    val u = c.getSettings()

    // Save preference
    u.prefs.edit().putBoolean("advisory_check_enabled", enabled).apply()

    if (enabled) {
        HexUtils.scheduleCheck(applicationContext)
    } else {
        // cancelUniqueWork affects only work that was enqueued under exactly this unique name.
        WorkManager.getInstance(applicationContext).cancelUniqueWork("io.prilerel.advisory-check")
        val editor = u.prefs.edit()
        editor.remove("advisory_result_json")
        editor.apply()
        u.prefs.edit().putLong("last_advisory_check_at", 0L).apply()
        u.prefs.edit().putString("advisory_notified_ids", "").apply()
        u.setStatus("")
    }
}

/**
 * The first tick comes 30 s after the start. Each later tick follows the previous tick's end by 30
 * s, so ticks drift by however long tick takes. The loop ends only when cancellation reaches
 * delay.
 */
suspend fun pollLoop(poller: Poller) {
    delay(30000L)
    while (true) {
        poller.tick(System.currentTimeMillis())
        delay(30000L)
    }
}

suspend fun runItemTask(task: ItemTask) = task.process()

suspend fun runAccountCoroutine(holder: AccountHolder) {
    coroutineScope(ContactsAccountCoroutine(holder, null, 2) as suspend CoroutineScope.() -> Any?)
}

/**
 * Cutting happens only for a non-collapsed selection in an editable field that is not masked.
 * Otherwise nothing changes and nothing is copied.
 */
fun cutSelection(c: TextSelectionManager) {
    var selected: StyledText? = null
    if (!TextSpan.isCollapsed(c.currentValue().selection) && c.isEditable() && c.transformation !is MaskedTransformation) {
        selected = c.currentValue().selectedText()
        val before = c.currentValue().textBefore(c.currentValue().annotated.text.length)
        val after = c.currentValue().textAfter(c.currentValue().annotated.text.length)
        val builder = ContentBuilder(before)
        builder.append(after)
        val remaining = builder.build()
        val start = TextSpan.rangeStart(c.currentValue().selection)
        // The new value collapses the cursor at the old selection's start. For example, a
        // selection whose start is 6 becomes the range (6, 6).
        val newValue = TextSelectionManager.createValue(remaining, TextRangeUtils.rangeOf(start, start))
        c.onValueChange.onChange(newValue)
        c.setHandleState(EditState.None)
        c.session.handled = true
    }
    // The text change has already been sent by this point, so the cut text is removed even when no
    // clipboard is present.
    if (selected != null) {
        val h = c.clipboard
        if (h != null) {
            val entry = ClipData.newPlainText("plain text", selected)
            (h as ClipboardHelper).setClip(entry)
        }
    }
}

suspend fun runProgressListener(listener: ProgressListener) {
    listener.execute()
}

suspend fun observeResults(observer: ResultObserver) {
    // A new holder is created on each call and handed only to this collector.
    val n = ResultHolder()
    observer.store.flow.collect(ActionRunnable2(n, observer, 4))
}

suspend fun observeState(c: StateObserver) {
    val cr = Ref.IntRef()
    c.store.flow.collect(ActionRunnable2(cr, c, 8))
}

suspend fun runFetch(fetcher: ContactFetcher) {
    fetcher.fetch()
}

fun setReceiverEnabled(context: Context, enabled: Boolean) {
    val packageManager: PackageManager = context.packageManager
    // This toggles WorkManager's RescheduleReceiver inside this app's own package, using the
    // default toggle mode.
    ComponentToggler.setEnabled(packageManager, ComponentName(context, RescheduleReceiver::class.java), enabled, DefaultToggleMode)
}

// A suspend () -> Any? seen through its Java shape, Function1<Continuation, Any?>: execute runs it.
@Suppress("UNCHECKED_CAST")
private suspend fun ((Any?) -> Any?).execute(): Any? = (this as suspend () -> Any?)()

/**
 * A listener called with one value (a suspend () -> Any? is one, seen through its Java shape). The one
 * declaration for the package: Kotlin refuses a second typealias of this name in unnamed, even a private one.
 */
typealias ProgressListener = (Any?) -> Any?

/* The names this file uses for members of the app's and the libraries' types. */

private var MainActivity.loginShown: Boolean
    get() = loginLaunched
    set(value) {
        loginLaunched = value
    }

private fun CoroutineScope.getProvider(): CoroutineContext = coroutineContext

/**
 * This uses kotlinx's CoroutineContext.isActive, which is true when the context holds no Job.
 */
private fun CoroutineContext.isActive(): Boolean = isActive

private suspend fun Deferred<Any?>.awaitValue(): Any? = await()

private fun PrefsStore.setStatus(mutedKeys: String) = setMutedKeys(mutedKeys)

/**
 * Reads the start index from a range packed into a Long.
 */
private fun TextSpan.Companion.rangeStart(packed: Long): Int = startOf(packed)

private fun TextRangeUtils.rangeOf(start: Int, end: Int): Long = of(start, end)

private val TextSpan.packed: Long
    get() = packedValue

private fun TextSelectionManager.currentValue(): CallbackHolder = getValue()

private val TextSelectionManager.onValueChange: Consumer<CallbackHolder>
    get() = valueCallback

private fun Consumer<CallbackHolder>.onChange(value: CallbackHolder) = accept(value)

private val CallbackHolder.annotated: StyledText
    get() = annotatedText

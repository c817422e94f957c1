/*
 * Holds the function objects that composable screens pass to the UI toolkit as content slots. Each
 * class keeps its inputs as fields, and when the toolkit invokes it with a composer it emits text
 * or buttons through ContactsAccessScreen and ComposeUtils, ignoring the changed argument. The
 * kind field records which slot an object fills, but only ButtonLambda reads it.
 * DialogContentLambda serves two slots of the import preview, and which one depends on the
 * constructor that built it; label and labelledButton are the shared leaf helpers.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

// The content lambdas that ComposeUtils' top bars and the import preview dialog hand to the
// toolkit, each picked by its kind.

private fun label(text: String, composer: Composer) {
    ContactsAccessScreen.text(text, composer)
}

private fun labelledButton(text: String, onClick: () -> Unit, composer: Composer) {
    // ContactsAccessScreen.button takes a Runnable, so the Kotlin lambda is wrapped in one, and
    // each click runs onClick.
    ContactsAccessScreen.button(text, Runnable { onClick() }, composer)
}

/** Kind 19: the dependencies screen's title, the app's label and version with the audit's badge. */
class ScreenLambda(@JvmField val info: AppInfo, @JvmField val badge: ColorInfo, @JvmField val kind: Byte) : (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, changed: Any?) {
        ComposeUtils.HeaderRow(info.label, badge, composer as Composer, 0)
        // A missing versionName shows as an empty label, so the second text call is always made.
        label(info.versionName ?: "", composer)
    }
}

/** Kind 0: the top bar's action that leaves the screen. */
class ActionsLambda(@JvmField val onBack: () -> Unit, @JvmField val kind: Byte) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        val c = composer as Composer
        labelledButton(ComposeUtils.getStringRes(R.string.back, c), onBack, c)
    }
}

/** Kind 2: a dialog's dismiss button; kind 7: a top bar's back button. */
class ButtonLambda(@JvmField val onClick: () -> Unit, @JvmField val kind: Byte) : (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, changed: Any?) {
        val c = composer as Composer
        // Kind 2 gets the platform's cancel string; every other kind, 7 included, gets the app's
        // back string.
        val text = if (kind.toInt() == 2) android.R.string.cancel else R.string.back
        labelledButton(ComposeUtils.getStringRes(text, c), onClick, c)
    }
}

/**
 * The import preview dialog's parts: built with the confirm and move actions it is the buttons
 * (import the chosen fields, and move the contact when it can move); built with the toggle it is
 * the text (what a move does, then each field with its checkbox).
 */
class DialogContentLambda private constructor(
    @JvmField val state: PreviewResult,
    @JvmField val match: MoveSource?,
    @JvmField val isNew: Boolean,
    @JvmField val onConfirm: (() -> Unit)?,
    @JvmField val onMove: (() -> Unit)?,
    @JvmField val title: String?,
    @JvmField val onToggle: ((Any?) -> Unit)?,
) : (Any?, Any?) -> Unit {
    constructor(state: PreviewResult, onConfirm: () -> Unit, match: MoveSource?, onMove: () -> Unit, isNew: Boolean) :
        this(state, match, isNew, onConfirm, onMove, null, null)

    constructor(state: PreviewResult, isNew: Boolean, match: MoveSource?, title: String, onToggle: (Any?) -> Unit) :
        this(state, match, isNew, null, null, title, onToggle)

    override fun invoke(composer: Any?, changed: Any?) {
        val c = composer as Composer
        val toggle = onToggle
        // onToggle is null only when the confirm-and-move constructor built this object, so its
        // absence selects the buttons role; the text constructor requires a non-null toggle.
        if (toggle == null) {
            // Importing needs at least one chosen field; a contact with a Proton copy gets the
            // fields added to it.
            if (state.canImport()) {
                val text = if (isNew) R.string.import_dialog_title_new else R.string.import_dialog_title_existing
                // onConfirm is non-null here because the buttons constructor always sets it; isNew
                // changes only the button's wording.
                labelledButton(ComposeUtils.getStringRes(text, c), onConfirm!!, c)
            }
            if (match != null) {
                // The move button appears whenever a match exists, whether or not any field is
                // selected for import.
                labelledButton(ComposeUtils.getStringRes(R.string.import_dialog_title_move, c), onMove!!, c)
            }
            return
        }
        // The text goes in a column whose content lambda gets its own composer, and every row
        // inside uses that composer.
        Layouts.column(null, { inner: Any?, _: Any? ->
            val ic = inner as Composer
            if (match != null) {
                // title is non-null in this branch because the text constructor requires it.
                ComposeUtils.LabelledList(title!!, match, ic, 0)
            }
            for (entry in state.payload.details) {
                // A row's checkbox is checked when its key is in selectedKeys, and a tap passes
                // that key to the toggle; rows follow the order of payload.details.
                ComposeUtils.ActionItemRow(entry, entry.key in state.selectedKeys, { toggle(entry.key) }, ic, 0)
            }
        }, c)
    }
}

/** Kind 17: PreviewImportSteps.toggle(key) as a bound reference. */
class BoundReference1(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int,
    @JvmField val kind: Byte
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(key: Any?): Any? {
        (boundReceiver as PreviewImportSteps).toggle(key as String)
        // The toggle's own result is dropped and Unit is returned.
        return Unit
    }
}

/** What ComposeUtils.ContentContainer shows for the current value of its state. */
fun interface ContentCallbacks {
    fun content(value: Any?, modifier: Modifier, config: ContentConfig, composer: Composer)
}

/** Kind 0: ContentContainer's surface content, the callbacks' content for the state's value. */
class SurfaceContentLambda(
    @JvmField val config: ContentConfig,
    @JvmField val modifier: Modifier,
    @JvmField val callbacks: ContentCallbacks,
    @JvmField val state: ReadableState,
    @JvmField val kind: Byte
) : (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, changed: Any?) {
        // state.value is read each time the lambda runs, not when it is built, so the content
        // follows the state's current value.
        callbacks.content(state.value, modifier, config, composer as Composer)
    }
}

/*
 * A two-argument callback from the linked import activity, split by kind. Both kinds first resolve
 * the activity's lazy ImportSteps. Kind 2 writes the two booleans into syncState and returns. Any
 * other kind composes the preview with a back action bound to the activity's finish.
 */
package unnamed

import io.prilerel.app.settings.LinkedImportActivity

/**
 * The linked import screen's parts that LinkedImportActivity hands on: kind 1 is its content
 * (CloseHelper.importPreview over the activity's ImportSteps and PreviewImportSteps, back closing
 * the activity), kind 2 takes the Proton account's sync state from its AccountStateFlow as
 * (syncing, online) into ImportSteps.syncState.
 */
class ImportContent(@JvmField val activity: LinkedImportActivity, @JvmField val kind: Byte) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        // Reading the lazy value creates ImportSteps on first use, and creating it also starts the
        // list load.
        val steps = (activity.syncStateHolder as Lazy<*>).value as ImportSteps
        if (kind.toInt() == 2) {
            steps.syncState.value = (p1 as Boolean) to (p2 as Boolean)
            return
        }
        // This is a bound reference to the activity's finish(), so back from the preview closes
        // the activity.
        val back = ActionDispatcher(0, activity, LinkedImportActivity::class.java, "finish", "finish()V", 0, 13.toByte())
        CloseHelper.importPreview((activity.importStateHolder as Lazy<*>).value as PreviewImportSteps, steps, ActionRegistry(back), p1 as Composer, 0)
    }
}

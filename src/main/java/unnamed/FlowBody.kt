/*
 * Runs a coroutine body that the kind byte picks, against target. Only kind 13 has a body, and any
 * other kind goes to Checks.unreachable. The secondary constructor also fills collector, the field
 * a merge body reads.
 */
package unnamed

import io.prilerel.app.settings.DependenciesActivity
import kotlinx.coroutines.CoroutineScope
import unnamed.Dispatcher.Companion.runAdvisoryCheck

/**
 * Coroutine bodies started by a kind byte. Kind 13 is "check now" on the dependencies screen
 * (ActionDispatcher kind 9 sets the loading flag first): the advisory check runs, the screen shows
 * its result, and the flag is cleared even when the check fails.
 */
class FlowBody(
    @JvmField val target: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    /** The collector a merge body (ItemFlow's kind 9) sends its source's items to. */
    @JvmField var collector: Any? = null

    constructor(target: Any?, collector: Any?, completion: Any?, kind: Byte) : this(target, completion, kind) {
        this.collector = collector
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            13 -> {
                // For kind 13, target must be the dependencies activity. Any other object fails
                // this cast with ClassCastException before the check starts.
                val activity = target as DependenciesActivity
                try {
                    activity.contextState.value = activity.runAdvisoryCheck()
                } finally {
                    activity.loadingState.value = false
                }
            }
            else -> Checks.unreachable()
        }
    }
}

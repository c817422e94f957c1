/*
 * Forwards every report to the process-wide SyncProgress. The sink keeps no state, so any instance
 * reports to the same place.
 */
package unnamed

import android.content.Context
import io.prilerel.feature.settings.SyncProgress
import io.prilerel.feature.settings.SyncProgressState

/** Where the running sync reports its progress: SyncProgress.current, which the settings screen polls. */
class SyncProgressSink : (SyncProgressState, Int, Int) -> Unit {
    /**
     * Same as invoke, for callers that call it by name.
     */
    fun update(state: SyncProgressState, done: Int, total: Int) = invoke(state, done, total)

    override fun invoke(state: SyncProgressState, done: Int, total: Int) = SyncProgress.report(state, done, total)
}

/** The progress sink of a sync run (the same for every run: the process has one SyncProgress). */
fun openProgress(context: Context) = SyncProgressSink()

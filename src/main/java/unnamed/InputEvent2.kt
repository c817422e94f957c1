/*
 * Runs one sync pass for an account and returns its push counters and pull totals. It first
 * suspends on the adapter's syncState function to get the repository and persistence pair. It then
 * runs processAccount, processOutbox and pull in that order inside try, so SyncProgress.finish
 * runs whether the steps succeed or throw.
 */
package unnamed

import android.accounts.Account
import android.content.ContentProviderClient
import io.prilerel.app.sync.ProtonSyncAdapter
import io.prilerel.feature.settings.SyncProgress
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The body of one sync run, which the adapter blocks on: set up through the adapter's syncState
 * (ContactSyncHelper.prepareSync), push the phone's changes (dirty and deleted raw contacts into
 * the outbox, then the outbox to Proton), then pull Proton's contacts. Returns (push counters,
 * pull totals). Pushing first keeps local edits from being overwritten by the pull, which skips
 * contacts with a live outbox row.
 */
class InputEvent2(
    private val adapter: ProtonSyncAdapter,
    private val provider: ContentProviderClient,
    private val account: Account,
    completion: Continuation<*>?,
    kind: Byte,
) : suspend (CoroutineScope) -> Pair<SyncCounters, SyncTotals> {

    override suspend fun invoke(scope: CoroutineScope): Pair<SyncCounters, SyncTotals> {
        // The callback gets this coroutine's continuation. syncState may hand back the pair at
        // once, or suspend and resume later with it.
        val engines = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            adapter.syncState.invoke(adapter.context, provider, adapter.logger, continuation)
        }
        @Suppress("UNCHECKED_CAST")
        val pair = engines as Pair<CoroutineOwner, LifecyclePersistence>
        val (repository, persistence) = pair
        try {
            // The order matters: processAccount queues the phone's changes, processOutbox sends
            // them, and pull runs last. An exception in any step skips the ones after it and
            // propagates once finish has run.
            repository.processAccount(account)
            val counters = repository.processOutbox(account)
            val totals = persistence.pull(account)
            return Pair(counters, totals)
        } finally {
            // The settings screen shows a running sync's progress until the run ends.
            SyncProgress.finish()
        }
    }
}

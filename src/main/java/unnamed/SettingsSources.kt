/*
 * Each class picks its work from the kind byte fixed at construction, so one class serves several
 * model flows; an unhandled kind goes to Checks.unreachable. All but ContinuationTask suspend, and
 * none keeps the completion argument.
 */
package unnamed

import kotlinx.coroutines.delay

/**
 * What the settings model (SettingsSupplier 7) loads from [AccountSyncController] besides its named
 * queries, chosen by kind: 0 the signed-in account's name (the account section's rows, the model's
 * tabState), 1 whether the last sync needs attention (the sync section's error flag, hasPermission),
 * 2 the stored advisory-check result (the toggle section, theme). Kinds 3 and 4 are built as the
 * model's alertFlow and radarFlow, which it never reads.
 */
class SyncActionFunction(
    private val owner: AccountSyncController,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Byte,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (kind.toInt()) {
        // Gives an empty list when there is no current account or its name is null, and a
        // one-element list otherwise; the account section shows sign-in for the empty list.
        0 -> listOfNotNull(owner.currentAccount()?.name)
        1 -> ContactSyncHelper.getSyncStatus(owner.activity.applicationContext).needsAttention
        // with(Dispatcher) makes Dispatcher the receiver scope, so the loadAdvisoryResult
        // extension on the application context resolves.
        2 -> with(Dispatcher) { owner.activity.applicationContext.loadAdvisoryResult(owner.getSettings()) }
        else -> Checks.unreachable()
    }
}

/**
 * The model's two actions on an outbox row, by its id: kind 0 (locationFlow) drops a change Proton
 * refused for good, so it is not sent again; kind 1 (forecastFlow) asks for a sync that sends it.
 */
class SyncFlowFunction(
    private val owner: AccountSyncController,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Byte,
) : suspend (Long) -> Unit {
    override suspend fun invoke(outboxId: Long) {
        when (kind.toInt()) {
            // Only kind 0 uses the id; kind 1 calls requestSync with no argument.
            0 -> owner.discardOutboxEntry(outboxId)
            1 -> owner.requestSync()
            else -> Checks.unreachable()
        }
    }
}

/** Kind 2: the wait between two reads of the running sync's progress. */
class SyncTaskFunction(
    @Suppress("UNUSED_PARAMETER") owner: AccountSyncController,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Suspends for half a second; the caller decides how often to wait, and cancelling its
        // coroutine ends the wait early.
        delay(PROGRESS_READ_INTERVAL_MILLIS)
    }

    private companion object {
        const val PROGRESS_READ_INTERVAL_MILLIS = 500L
    }
}

/**
 * Kind 12: the settings model's historyFlow, applying the advisory-check setting the screen has
 * just shown (ContinuationTask.kt's applyAdvisoryCheck: stores it, schedules or cancels the check).
 */
class ContinuationTask(
    private val owner: AccountSyncController,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Byte,
) : (Boolean) -> Unit {
    /**
     * Runs without suspending, so the setting is applied on the caller's thread before invoke
     * returns.
     */
    override fun invoke(enabled: Boolean) {
        when (kind.toInt()) {
            12 -> applyAdvisoryCheck(owner, enabled)
            else -> Checks.unreachable()
        }
    }
}

package unnamed

import android.accounts.Account
import io.prilerel.feature.settings.SyncProgressState

/**
 * Runs a sync while holding the gate and, when it succeeds, reports sending progress.
 */
class SyncProgressCoroutine(
    private val gate: Gate,
    private val client: CoroutineOwner,
    private val authenticator: OutboxItem,
    private val account: Account,
    private val options: Map<*,*>,
    private val lock: Any,
    private val counter: ArrayCursor,
    private val maxCount: Int,
) {
    /**
     * Performs the sync and updates the shared progress counter on success.
     */
    suspend fun run(): SyncResult {
        // The gate is taken outside the try, and the finally releases it even when sync throws.
        gate.acquire()
        val result = try {
            client.sync(authenticator, account, options)
        } finally {
            gate.release()
        }

        if (result.code == 0) {
            // The increment and read share one lock, so concurrent runs report distinct values;
            // clamping keeps progress at or below maxCount.
            synchronized(lock) {
                counter.value++
                val currentProgress = counter.value.coerceAtMost(maxCount)
                client.progress.invoke(SyncProgressState.SENDING, currentProgress, maxCount)
            }
        }

        return result
    }
}

package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingCommand

/**
 * Emits START while there are subscribers; otherwise emits STOP and then,
 * after waiting, STOP_AND_RESET_REPLAY_CACHE.
 */
internal class ReplayCacheResetCoroutine(
    private val owner: ReplayOwner,
) {
    suspend operator fun invoke(collector: CommandCollector, subscriptionCount: Int) {
        // Any positive count emits START; zero or a negative count takes the stop path.
        if (subscriptionCount > 0) {
            collector.emit(SharingCommand.START)
        } else {
            delay(0L)
            // STOP goes out before the long wait, so collectors see it even if the reset never
            // follows.
            collector.emit(SharingCommand.STOP)
            delay(Long.MAX_VALUE)
            // Stop and reset the replay cache
            collector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
        }
    }
}

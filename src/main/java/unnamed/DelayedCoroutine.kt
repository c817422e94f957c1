package unnamed

import kotlinx.coroutines.delay

/**
 * Waits for the step delay, emits [item] to [source] and then stores it on
 * [target]: in the primary slot for variant 0, otherwise in the secondary one.
 */
class DelayedCoroutine(
    private val source: SourceKind,
    private val item: ItemHolder?,
    private val target: Target,
    private val variant: Byte,
) {
    suspend operator fun invoke() {
        // If cancelled during this delay, the item is neither emitted nor stored.
        delay(UiTimings.stepDelay)
        source.emit(item)
        if (variant == 0.toByte()) target.primaryItem = item else target.secondaryItem = item
    }
}

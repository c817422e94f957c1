/*
 * Keeps a public running flag raised while runSuspending's block executes in a new coroutineScope
 * through a ScopedTask, and offers a static helper that runs each action of an ActionBatch in list
 * order.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

abstract class AbstractCoroutineRunner(
    private val config: ScrollAnimator,
    private val scope: (Any?, Any?) -> Any?,
    protected var handler: UpdateHandler
) {

    val buffer: BatchingCallback = BatchingCallback(8)
    var running = false
        private set

    companion object {

        @JvmStatic
        fun dispatchAll(
            batch: ActionBatch
        ) {
            var i = 0
            // The size is read once, so actions appended during dispatch are not run in this pass.
            val count = batch.actions.size
            while (i < count) {
                batch.actions[i].run()
                i++
            }
        }

    }

    // The flag stays set while the block runs in its own coroutine scope.
    suspend fun runSuspending(block: (Any?, Any?) -> Any?) {
        running = true
        try {
            coroutineScope(ScopedTask(this, block, null, 26))
        } finally {
            // Placed in finally so the flag drops even when the block throws or the coroutine is
            // cancelled.
            running = false
        }
    }

}

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation

/*
 * Stands in for the library launcher ContactsAccountCoroutine kind 2 restarts: one job slot
 * (jobRef) and the block each launch runs; LauncherBlock (kind 1) is the launched lambda, which
 * cancels the previous job and waits for it before running the block.
 */
class RestartableLauncher(@JvmField val block: suspend (CoroutineScope) -> Unit) {
    @JvmField val jobRef = AtomicReference<Job?>(null)
}

class LauncherBlock(
    private val previous: Job?,
    private val launcher: RestartableLauncher,
    completion: Continuation<*>?,
    kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        previous?.cancelAndJoin()
        launcher.block(scope)
    }
}

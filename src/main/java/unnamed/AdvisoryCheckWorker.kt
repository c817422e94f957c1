/*
 * Runs the advisory check as a WorkManager coroutine job.
 */
package unnamed

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.Dispatcher.Companion.runAdvisoryCheck

/**
 * The opt-in periodic advisory check (unique work "io.prilerel.advisory-check", scheduled by
 * HexUtils.scheduleCheck): the same check as "check now", which stores the result and posts 9005
 * for new advisories.
 */
class AdvisoryCheckWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    /**
     * Success is returned whatever the check found. An exception thrown by runAdvisoryCheck leaves
     * doWork and ends this run as failed.
     */
    override suspend fun doWork(): Result {
        applicationContext.runAdvisoryCheck()
        return Result.success()
    }
}

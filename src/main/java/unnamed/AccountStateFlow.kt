/*
 * Computes a (syncing, online) pair for one account from Android's sync-active flag and a grace
 * window after a sync request. refresh is the only entry point. While the window is open it also
 * posts itself to run again on the main looper when the window closes.
 */
package unnamed

import android.accounts.Account
import android.content.ContentResolver
import android.os.Handler
import android.os.Looper

/**
 * Follows the contacts sync of the app's account and hands its state to [onChange] as
 * (syncing, online): syncing while Android reports the contacts sync active, or for a short
 * while after a sync was requested, which covers the time before Android starts it. No status
 * change may follow the end of that while, so the state is read once more when it ends.
 * The owning screen registers [statusHandle] with ContentResolver.addStatusChangeListener while
 * it is shown and calls [refresh] when it resumes.
 */
class AccountStateFlow(
    private val getAccount: () -> Account?,
    private val onChange: (Boolean, Boolean) -> Unit,
    private val isOnline: () -> Boolean,
    private val requestedAt: () -> Long,
) {
    /** The status listener handle while one is registered, else null. */
    @JvmField
    var statusHandle: Any? = null

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * One Runnable instance, so removeCallbacks can find and cancel the rerun posted earlier.
     */
    private val graceEnded = Runnable { refresh() }

    fun refresh() {
        val account = getAccount()
        // Without an account there is no sync to follow.
        if (account == null) {
            onChange(false, false)
            return
        }
        // How long ago the last request was; an old or zero requestedAt gives a large value and no
        // grace.
        val sinceRequest = System.currentTimeMillis() - requestedAt()
        val requested = sinceRequest < REQUEST_GRACE_MS
        // Cancels any earlier rerun, so repeated refreshes keep at most one queued.
        mainHandler.removeCallbacks(graceEnded)
        // Example: a request 3,000 ms ago posts the rerun in 10,000 - 3,000 = 7,000 ms, when the
        // window closes.
        if (requested) mainHandler.postDelayed(graceEnded, REQUEST_GRACE_MS - sinceRequest)
        // While in grace, isSyncActive is not queried at all.
        val syncing = requested || ContentResolver.isSyncActive(account, "com.android.contacts")
        onChange(syncing, isOnline())
    }

    private companion object {
        const val REQUEST_GRACE_MS = 10_000L
    }
}

/*
 * Turns every sync status change into one AccountStateFlow.refresh, whatever bits which carries.
 */
package unnamed

import android.content.SyncStatusObserver
import android.os.Handler
import android.os.Looper

/**
 * The status listener of an [AccountStateFlow]: Android calls it on a binder thread, so the
 * refresh, which updates screen state, is posted to the main thread.
 */
class AccountStatusObserver(private val flow: AccountStateFlow) : SyncStatusObserver {
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onStatusChanged(which: Int) {
        mainHandler.post { flow.refresh() }
    }
}

/*
 * AccountStateFlow is given an account supplier, a listener and two further lambdas. After
 * refresh() the listener gets (true, true) when the third lambda returns true, and (false, false)
 * when it returns false with a zero clock. Both flows write to one list, so the list order is the
 * order of the refresh calls.
 */
package unnamed

import android.accounts.Account
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The main screen's sync-state follower (AccountStateFlow). */
@RunWith(RobolectricTestRunner::class)
class AccountStateFlowTest {
    @Test
    fun aJustRequestedSyncCountsAsSyncingBeforeAndroidListsIt() {
        val reported = ArrayList<Pair<Boolean, Boolean>>()
        val account = Account("user@example.test", "io.prilerel.account")
        val flow = AccountStateFlow({ account }, { syncing, online -> reported.add(syncing to online) }, { true }, { System.currentTimeMillis() })
        flow.refresh()
        val idle = AccountStateFlow({ account }, { syncing, online -> reported.add(syncing to online) }, { false }, { 0L })
        idle.refresh()
        assertEquals(listOf(true to true, false to false), reported)
    }
}

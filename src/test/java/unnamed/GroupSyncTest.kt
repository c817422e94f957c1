/*
 * Drives GroupsRepository.sync twice against ContactsProviderStandIn. The first call creates
 * groups for label-a and label-b, and a group is then inserted directly as the phone would. The
 * second call, with label-b and label-c, must return exactly those labels as keys, while the
 * account still holds three undeleted groups.
 */
package unnamed

import android.accounts.Account
import android.content.ContentValues
import android.provider.ContactsContract
import io.prilerel.stub.contacts.ContactsProviderStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Labels to groups: the account's groups become the Proton labels; a group made on the phone is left alone. */
@RunWith(RobolectricTestRunner::class)
class GroupSyncTest {
    @Test
    fun groupsFollowTheLabels() = runBlocking {
        // The provider is registered inside the test, so the client acquired below talks to it.
        Robolectric.setupContentProvider(ContactsProviderStandIn::class.java, ContactsContract.AUTHORITY)
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        val account = Account("alice@example.test", "io.prilerel.account")
        val client = resolver.acquireContentProviderClient(ContactsContract.AUTHORITY)!!
        val groups = GroupsRepository(client)
        groups.sync(account, listOf(GroupSpec("label-a", "Family"), GroupSpec("label-b", "Work")))
        resolver.insert(ContactsContract.Groups.CONTENT_URI, ContentValues().apply {
            put("account_name", account.name); put("account_type", account.type); put("title", "Made on the phone")
        })

        // label-a is missing from this list, so its Family group stops counting. label-b's group
        // carries over and label-c's group is new.
        val after = groups.sync(account, listOf(GroupSpec("label-b", "Work"), GroupSpec("label-c", "Club")))

        assertEquals(setOf("label-b", "label-c"), after.keys)
        // deleted = 0 leaves out the Family group, so the three are Work, Club and the group made
        // on the phone.
        resolver.query(ContactsContract.Groups.CONTENT_URI, arrayOf("title"), "account_name = ? AND deleted = 0", arrayOf(account.name), null)!!.use {
            assertEquals(3, it.count)
        }
    }
}

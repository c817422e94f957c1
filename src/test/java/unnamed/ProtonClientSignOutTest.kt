package unnamed

import android.Manifest
import android.accounts.Account
import android.accounts.AccountManager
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
import org.robolectric.Shadows.shadowOf

/** Sign-out (J5): the account's raw contacts are deleted (ContactsAccountCoroutine kind 0), then the account (kind 5). */
@RunWith(RobolectricTestRunner::class)
class ProtonClientSignOutTest {
    @Test
    fun signOutRemovesTheAccountAndOnlyItsContacts() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(ContactsProviderStandIn::class.java, ContactsContract.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        val account = Account("user@example.test", "io.prilerel.account")
        AccountManager.get(app).addAccountExplicitly(account, null, null)
        for (name in listOf(account.name, account.name, "other@example.test")) {
            val row = ContentValues()
            row.put("account_name", name)
            row.put("account_type", if (name == account.name) account.type else "com.example.other")
            app.contentResolver.insert(ContactsContract.RawContacts.CONTENT_URI, row)
        }

        val result = runBlocking { ProtonClient(app).signOutAndRemoveAccount(account) }

        assertEquals(SignOutResult(2, emptyList()), result)
        assertEquals(0, AccountManager.get(app).getAccountsByType("io.prilerel.account").size)
        app.contentResolver.query(ContactsContract.RawContacts.CONTENT_URI, arrayOf("account_name"), null, null, null)!!.use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals("other@example.test", it.getString(0))
        }
    }
}

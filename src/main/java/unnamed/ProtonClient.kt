/*
 * Signs out on the device in a fixed order: it deletes the account's raw contacts through a
 * provider client, removes the account, clears contact_map in a freshly opened database and wipes
 * the stored auth secrets. The deletion and the account removal each run as a
 * ContactsAccountCoroutine, chosen by kind, inside coroutineScope. Only a refused account removal
 * is collected as a failure; any exception stops every step after it.
 */
package unnamed

import android.Manifest
import android.accounts.Account
import android.content.ContentProviderClient
import android.content.Context
import android.content.pm.PackageManager
import androidx.room.Room
import io.prilerel.core.storage.db.PrilerelDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope

/** The context a [ContactsAccountCoroutine] of kind 5 removes the account with. */
class AccountContextHolder(@JvmField val context: Context)

/** What signing out did: [count] raw contacts removed, and the steps that failed. */
data class SignOutResult(val count: Int, val failures: List<String>)

/** Account-level actions of the settings screen that touch the device's contacts and accounts. */
class ProtonClient(private val context: Context) {
    /** Provider and account-manager calls block, so they run off the main thread. */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Removes every raw contact of [account] as its sync adapter, then the account itself, the
     * contacts' mappings and the stored session secrets. A removal that Android refuses is reported as "remove_failed".
     */
    suspend fun signOutAndRemoveAccount(account: Account): SignOutResult {
        // Deleting the account's contacts needs the contacts permission; without it nothing is
        // removed, so the account is not left behind without its contacts or the other way round.
        if (context.checkSelfPermission(Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            throw MissingPermissionException(Manifest.permission.WRITE_CONTACTS)
        }
        val failures = ArrayList<String>()
        // With no provider client an IllegalStateException is thrown before any contact is
        // touched.
        val client = context.contentResolver.acquireContentProviderClient("com.android.contacts")
            ?: throw IllegalStateException("ContactsProvider unavailable")
        // The client is closed in finally whether the deletion returns or throws; a throw here
        // ends sign-out with the account still present.
        val count = try {
            @Suppress("UNCHECKED_CAST")
            coroutineScope(ContactsAccountCoroutine(ProviderHolder(client), account, null, 0.toByte()) as suspend CoroutineScope.() -> Int)
        } finally {
            client.close()
        }
        // This step runs with the application context rather than the client, which is already
        // closed by now.
        @Suppress("UNCHECKED_CAST")
        val removed = coroutineScope(
            ContactsAccountCoroutine(AccountContextHolder(context.applicationContext), account, null, 5.toByte()) as suspend CoroutineScope.() -> Boolean,
        )
        // A refused removal does not stop the later steps: mappings and secrets are still cleared.
        if (!removed) failures.add("remove_failed")
        // The removed contacts' mappings go too, so a later sign-in writes every contact again
        // rather than skipping those it still takes for up to date.
        val database = Room.databaseBuilder(context.applicationContext, PrilerelDatabase::class.java, "prilerel.db")
            .addMigrations(
                PrilerelDatabase.MIGRATION_1_2, PrilerelDatabase.MIGRATION_2_3, PrilerelDatabase.MIGRATION_3_4,
                PrilerelDatabase.MIGRATION_4_5, PrilerelDatabase.MIGRATION_5_6, PrilerelDatabase.MIGRATION_6_7,
            )
            .build()
        // The database is built with every migration up to version 7, so an older file is upgraded
        // before deleteAll, and it is closed even if deleteAll throws.
        try {
            database.contactMapDao().deleteAll()
        } finally {
            database.close()
        }
        // The session's tokens and key password go with the account (the store's logout).
        SecretStoreFactory.openAuthStore(SecureTokenStore.Companion, context).clearAll()
        // count is whatever the deletion coroutine returned.
        return SignOutResult(count, failures)
    }
}

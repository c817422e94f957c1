/*
 * Robolectric tests that drive MainActivity with one signed-in account and check its main screen.
 * Data seeded into the Room database, preferences and contacts provider before start must appear
 * after the first load. The buttons must leave their effects in the sync status, WorkManager,
 * AccountManager, the provider and the stores. Each test seeds first, calls start(), and then
 * polls with settle(), because loads finish off the main thread. The database() helper opens and
 * closes its own handle to the same file each time it is called.
 */
package io.prilerel.app

import android.Manifest
import android.accounts.Account
import android.accounts.AccountManager
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.content.SyncStatusObserver
import android.database.sqlite.SQLiteDebug
import android.os.Looper
import android.provider.ContactsContract
import androidx.room.Room
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import io.prilerel.app.verification.HumanVerificationActivity
import io.prilerel.core.storage.db.PrilerelDatabase
import io.prilerel.stub.contacts.ContactsProviderStandIn
import io.prilerel.stub.keystore.AndroidKeyStoreStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import unnamed.ContactMapEntity
import unnamed.PeriodicSyncCompanion
import unnamed.SecretStoreFactory
import unnamed.SecureTokenStore
import unnamed.UiNode
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * The main screen with a signed-in account, through MainActivity: the last sync and the
 * database's lists, "Sync now", the interval picker, a conflict, the sign-out (account, contacts,
 * their mappings and the stored session secrets removed) and the human verification a notification
 * asks for.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * Robolectric's application, shared by every helper so that the activity, the database and the
     * preferences all use one context.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * rawContact files contacts under this account's name and type, and the sign-out check counts
     * accounts of this type.
     */
    private val account = Account("ada@proton.test", "io.prilerel.account")
    /**
     * The user preferences file holding the last sync time, the sync request time and the
     * interval. Mode 0 is Context.MODE_PRIVATE.
     */
    private val prefs = app.getSharedPreferences("prilerel_user_prefs", 0)

    /**
     * Runs before every test. It sets up the WorkManager test instance, registers the contacts
     * provider class under ContactsContract.AUTHORITY and adds the account, so each test starts
     * signed in.
     */
    @Before
    fun signedIn() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        Robolectric.setupContentProvider(ContactsProviderStandIn::class.java, ContactsContract.AUTHORITY)
        shadowOf(AccountManager.get(app)).addAccount(account)
    }

    @Test
    fun showsTheLastSyncAndTheUnverifiedContactsFromTheDatabaseAndClosesWhatItOpensToReadThem() {
        // A mapping row for a contact already in the provider and a stored success time are both
        // seeded before start, so the first load alone must show them.
        val ada = rawContact("Ada Lovelace")
        database { contactMapDao().upsert(ContactMapEntity("p1", null, ada, 5L, "v4:a", false, lastSyncedAt = 0L)) }
        prefs.edit().putLong("last_sync_success_at", 1_700_000_000_000L).apply()

        val screen = start()
        settle { screen.root().find("Ada Lovelace") }
        assertNotNull(screen.root().dump(), screen.root().find("Ada Lovelace"))
        // Any stored success time replaces the not-synced text. Only the prefix is checked, not
        // the formatted time.
        assertTrue(screen.root().dump(), screen.root().dump().contains("Last synced: "))
        assertNull(screen.root().dump(), screen.root().find("Not synced yet."))

        // Each reload reads the same states again and leaves no more connections to prilerel.db open than before.
        val open = { SQLiteDebug.getDatabaseInfo().dbStats.count { it.dbName.endsWith("/prilerel.db") } }
        // The count includes connections opened by database(), which always closes its handle, so
        // only the screen's own reads can raise it.
        val openBefore = open()
        val grace = rawContact("Grace Hopper")
        database { contactMapDao().upsert(ContactMapEntity("p2", null, grace, 5L, "v4:g", false, lastSyncedAt = 0L)) }
        // loadState starts the second load directly, and the new contact must appear without a
        // restart.
        screen.loadState()
        settle { screen.root().find("Grace Hopper") }
        // Returning null keeps settle polling, so this waits until the count has dropped back.
        settle { if (open() <= openBefore) true else null }
        assertTrue("${open()} open, $openBefore before", open() <= openBefore)
    }

    @Test
    fun syncNowRequestsASyncAndShowsTheChangesWaiting() {
        // One queued outbox entry must show up as the waiting count of 1 after the reload that
        // follows Sync now.
        database { outboxDao().enqueue("p1", 1, "v4:b", 50L) }
        val screen = start()
        settle { screen.root().find("Sync now") }
        screen.root().find("Sync now").click()
        settle { screen.root().find("Changes waiting to be sent: 1") }
        assertNotNull(screen.root().dump(), screen.root().find("Changes waiting to be sent: 1"))
        // The shadow counts requests per account and authority, so one click must give exactly 1.
        // The request time stored in the preferences must be set as well.
        assertEquals(1, ShadowContentResolver.getStatus(account, ContactsContract.AUTHORITY).syncRequests)
        assertTrue(prefs.getLong("sync_requested_at", 0L) > 0L)

        // The sync ends quickly with a conflict, and Android reports its status once, while the request is still recent.
        ShadowContentResolver.getStatus(account, ContactsContract.AUTHORITY).syncRequests = 0
        val ada = rawContact("Ada Lovelace")
        database { contactMapDao().upsert(ContactMapEntity("p2", null, ada, 5L, "v4:a", true, syncStatus = 3, lastError = "conflict: notes", lastSyncedAt = 1L)) }
        (screen.syncController.accountState.statusHandle as SyncStatusObserver).onStatusChanged(4)
        settle { screen.root().find("Syncing contacts…") }
        assertNotNull(screen.root().dump(), screen.root().find("Syncing contacts…"))
        // Moves the stored request time back 10 000 ms, using commit so it is written before the
        // looper runs. idleFor then runs the main looper's work due within the next 10 s.
        prefs.edit().putLong("sync_requested_at", prefs.getLong("sync_requested_at", 0L) - 10_000L).commit()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        settle { screen.root().find("Resolve conflicts") }
        // The seeded row's conflict error must replace the syncing text with the conflict button.
        assertNull(screen.root().dump(), screen.root().find("Syncing contacts…"))
        assertNotNull(screen.root().dump(), screen.root().find("Resolve conflicts"))
    }

    @Test
    fun pickingAnIntervalTurnsTheSyncOnStoresItAndReschedulesThePeriodicSync() {
        // Turns on the device-wide automatic sync switch, so only the account's own flag can keep
        // the picker at Off.
        ContentResolver.setMasterSyncAutomatically(true)
        val screen = start()
        // The account's automatic sync is off, so the picker shows Off whatever interval is stored.
        settle { screen.root().find("• Off") }
        screen.root().find("Every 6 hours").click()
        // The bullet prefix marks the selected option, and the test waits for it to move to the
        // new interval.
        settle { screen.root().find("• Every 6 hours") }
        assertNotNull(screen.root().dump(), screen.root().find("• Every 6 hours"))
        assertTrue(ContentResolver.getSyncAutomatically(account, ContactsContract.AUTHORITY))
        assertEquals(6L, prefs.getLong("sync_interval_hours", 0L))
        // get() blocks until the query finishes. single() fails unless exactly one work item
        // exists under the unique name, and 6 hours is 21 600 000 ms.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(PeriodicSyncCompanion.UNIQUE_WORK_NAME).get()
        assertEquals(TimeUnit.HOURS.toMillis(6), work.single().periodicityInfo!!.repeatIntervalMillis)
    }

    @Test
    fun aConflictIsResolvedKeepingProtonsSide() {
        val ada = rawContact("Ada Lovelace")
        database {
            contactMapDao().upsert(
                ContactMapEntity("p1", null, ada, 5L, "v4:a", true, syncStatus = 3, lastError = "conflict: removed on this phone", lastSyncedAt = 1L),
            )
        }
        val screen = start()
        settle { screen.root().find("Resolve conflicts") }
        screen.root().find("Resolve conflicts").click()
        // The opened conflict view must show the note's text.
        assertNotNull(screen.root().dump(), screen.root().find("removed on this phone"))
        // Resolving with the button that keeps the server's side must clear the conflict from the
        // database too, not only from the screen.
        screen.root().find("Keep Proton's").click()
        // Returning null until the button is gone makes settle wait for the reload after
        // resolving.
        settle { if (screen.root().find("Resolve conflicts") == null) true else null }
        assertNull(screen.root().dump(), screen.root().find("Keep Proton's"))
        assertEquals(0, database { contactMapDao().listConflicts() }.size)
    }

    @Test
    fun signOutRemovesTheAccountAndItsContacts() {
        // Grants read and write contact permissions before start, so the screen runs with contact
        // access.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        AndroidKeyStoreStandIn.install()
        // The keystore is installed before the auth store is opened, and a session value is stored
        // so that the emptied preferences file proves the secrets were removed.
        SecretStoreFactory.openAuthStore(SecureTokenStore.Companion, app).putString("uid", "session-1")
        val ada = rawContact("Ada Lovelace")
        database { contactMapDao().upsert(ContactMapEntity("p1", null, ada, 5L, "v4:a", true, lastSyncedAt = 1L)) }
        val screen = start()
        settle { screen.root().find("Signed in as ada@proton.test") }
        screen.root().find("Sign out").click()
        // Two nodes read Sign out: the screen's button and the confirm dialog's. findAll narrows
        // the search to the single dialog, and single() fails if there is none or more than one.
        screen.root().findAll { it.kind == UiNode.DIALOG }.single().find("Sign out").click()
        settle { screen.root().find("Not signed in") }
        // The count in the message is the one contact seeded above.
        assertNotNull(screen.root().dump(), screen.root().find("Signed out (1 contacts removed)."))
        assertEquals(0, AccountManager.get(app).getAccountsByType(account.type).size)
        // The query reads all raw contacts in the provider. use closes the cursor even when the
        // assertion fails.
        app.contentResolver.query(ContactsContract.RawContacts.CONTENT_URI, null, null, null, null)!!.use {
            assertEquals(0, it.count)
        }
        assertTrue(app.getSharedPreferences("prilerel_auth_v2", 0).all.isEmpty())
        assertEquals(0, database { contactMapDao().countLive() })
    }

    @Test
    fun openedFromTheVerificationNotificationItStartsTheVerification() {
        // The intent carries the extras the notification's tap would carry. The activity must pass
        // the URL on under its own extra key and record that verification started.
        val tap = Intent(app, MainActivity::class.java)
            .putExtra("io.prilerel.EXTRA_VERIFICATION_NEEDED", true)
            .putExtra("io.prilerel.EXTRA_VERIFICATION_URL", "https://verify.example/hv")
        val screen = start(tap)
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(HumanVerificationActivity::class.java.name, started.component!!.className)
        assertEquals("https://verify.example/hv", started.getStringExtra("io.prilerel.EXTRA_HV_URL"))
        assertTrue(screen.humanVerificationStarted)
    }

    private fun start(intent: Intent? = null): MainActivity {
        // A null intent lets Robolectric build the default launch intent. Idling afterwards runs
        // the work setup posted to the main looper.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun MainActivity.root(): UiNode = composition.root

    /**
     * Inserts a raw contact as the sync adapter under the test account, then a structured-name
     * data row holding the name. It returns the id from the inserted URI's last segment: a URI
     * ending in /7 gives 7.
     */
    private fun rawContact(name: String): Long {
        val values = ContentValues()
        values.put("account_name", account.name)
        values.put("account_type", account.type)
        val asAdapter = ContactsContract.RawContacts.CONTENT_URI.buildUpon().appendQueryParameter("caller_is_syncadapter", "true").build()
        val id = app.contentResolver.insert(asAdapter, values)!!.lastPathSegment!!.toLong()
        val row = ContentValues()
        row.put("raw_contact_id", id)
        row.put("mimetype", ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
        row.put("data1", name)
        app.contentResolver.insert(ContactsContract.Data.CONTENT_URI, row)
        return id
    }

    private fun <T> database(block: suspend PrilerelDatabase.() -> T): T {
        // Opens a new Room handle to the same prilerel.db file on each call. The block runs to
        // completion under runBlocking, and the handle is closed in finally even when the block
        // throws.
        val db = Room.databaseBuilder(app, PrilerelDatabase::class.java, "prilerel.db").build()
        return try {
            runBlocking { db.block() }
        } finally {
            db.close()
        }
    }

    // The screen loads on the main thread's scope while the database is read on the IO threads.
    private fun settle(shown: () -> Any?) {
        for (i in 0 until 250) {
            if (shown() != null) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}

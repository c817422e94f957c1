/*
 * Runs the contacts sync end to end under Robolectric. setUp gives a user on ProtonStandInServer a
 * locked key and a Family label, points the API client at the server through a system property,
 * registers a contacts provider, and signs in with the app's login code. The helpers write
 * contacts to the server through the same API, bind ProtonSyncService and drive one sync through
 * ISyncAdapter as the system does, then read provider rows or decrypt server cards with the
 * signed-in key. State carries between sync() calls in one test, through the provider and
 * prilerel.db, so their order matters.
 */
package io.prilerel.app.sync

import android.Manifest
import android.accounts.Account
import android.app.NotificationManager
import android.content.ContentValues
import android.content.ISyncAdapter
import android.content.ISyncContext
import android.content.Intent
import android.content.SyncResult
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Process
import android.provider.ContactsContract
import io.prilerel.core.proton.api.InMemorySession
import io.prilerel.core.proton.api.ProtonApiConfig
import io.prilerel.core.proton.api.contacts.ContactCardBundle
import io.prilerel.core.proton.api.contacts.ContactCardDto
import io.prilerel.core.proton.api.contacts.CreateContactsRequest
import io.prilerel.core.proton.api.contacts.LabelContactEmailsRequest
import io.prilerel.core.proton.api.contacts.UpdateContactRequest
import io.prilerel.core.proton.api.retrofit.ProtonApiFactory
import io.prilerel.stub.contacts.ContactsProviderStandIn
import io.prilerel.stub.keystore.AndroidKeyStoreStandIn
import io.prilerel.stub.proton.ProtonStandInServer
import kotlinx.coroutines.runBlocking
import org.bouncycastle.crypto.generators.OpenBSDBCrypt
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBinder
import unnamed.ContactDecryptor
import unnamed.CryptoHelper
import unnamed.DecryptedPayload
import unnamed.EncryptedPayload
import unnamed.Keyring
import unnamed.LogSinks
import unnamed.PlainPayload
import unnamed.ProofGenerator
import unnamed.RedactingLogger
import unnamed.SecretStoreFactory
import unnamed.SecureTokenStore
import unnamed.SignOnlyPayload
import unnamed.SignedRequest
import unnamed.SrpLoginModel
import unnamed.UnlockedKey
import unnamed.lockedKey
import unnamed.unlockPrivateKey
import java.security.SecureRandom
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit

/** The sync adapter's run, as Android calls it for the signed-in account, against the stand-in server and provider. */
@RunWith(RobolectricTestRunner::class)
class ContactsSyncTest {
    /**
     * A new server for each test, because JUnit builds a new instance per test; setUp starts it
     * and tearDown stops it.
     */
    private val server = ProtonStandInServer()
    /**
     * The same characters derive the key's passphrase and sign in, so both must see them
     * unchanged.
     */
    private val password = "correct horse".toCharArray()
    /**
     * The account that sync() passes to startSync; its name is the user signed in below.
     */
    private val account = Account("ada", "io.prilerel.account")
    /**
     * A getter, so each use reads Robolectric's current application rather than one captured at
     * construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set in setUp; key() unlocks it for every card it signs or decrypts.
     */
    private lateinit var armoredKey: String
    /**
     * The label id addLabel returns; the provider's group row is matched on it as its sourceid.
     */
    private lateinit var family: String
    /**
     * Built in setUp over the signed-in session; the helpers use it to act on the server as
     * another client would.
     */
    private lateinit var api: ProtonApiFactory

    @Before
    fun setUp() {
        // Installed before any secret store is opened, both for login here and later in key().
        AndroidKeyStoreStandIn.install()
        val user = server.addUser("ada", password)
        // OpenBSDBCrypt.generate takes a 16-byte salt; the same random salt is registered beside
        // the key two lines down.
        val keySalt = ByteArray(16).also { SecureRandom().nextBytes(it) }
        // A bcrypt string ends with 31 characters of hash, after its version, cost and salt, so
        // takeLast(31) keeps only the cost-10 hash that lockedKey builds the armored key from.
        armoredKey = lockedKey(OpenBSDBCrypt.generate("2y", password, keySalt, 10).takeLast(31))
        // The salt goes to the server beside the key, where the user's key salts can be read back.
        user.addKey(armoredKey, keySalt)
        family = user.addLabel("Family")
        // Started before baseUrl is read on the next line.
        server.start()
        // The API client built below takes its base URL from this property, so it must be set
        // first.
        System.setProperty(ProtonApiConfig.BASE_URL_PROPERTY, server.baseUrl)
        // Contacts URIs under the real authority reach ContactsProviderStandIn, so the adapter and
        // rows() see the same data.
        Robolectric.setupContentProvider(ContactsProviderStandIn::class.java, ContactsContract.AUTHORITY)
        // Signed in by the app's own login code, which stores the tokens and the key password.
        val store = SecretStoreFactory.openAuthStore(SecureTokenStore.Companion, app)
        // The same session object goes to both the factory and the login, so later calls through
        // api carry whatever the login leaves in it.
        val session = InMemorySession()
        // The two nulls leave out the token-refresh hook and the human-verification token source.
        api = ProtonApiFactory(ProtonApiConfig(), session, null, null)
        // runBlocking waits for the whole login, so tokens and the key password are stored before
        // any test body runs; login gets a copy, so the field's array is untouched by whatever it
        // does with its argument.
        runBlocking { SrpLoginModel(api.auth, api.users, ProofGenerator(), store, session, RedactingLogger("SrpLogin", LogSinks.DEFAULT)).login("ada", password.copyOf()) }
    }

    @After
    fun tearDown() {
        // Cleared so that a later test does not read the address of a server stopped on the next
        // line.
        System.clearProperty(ProtonApiConfig.BASE_URL_PROPERTY)
        server.stop()
    }

    /** A contact as another Proton client stores it: FN, UID and emails signed, the rest encrypted and signed. */
    private fun serverContact(signed: String, encrypted: String): String =
        runBlocking { api.contacts.createContacts(CreateContactsRequest(listOf(ContactCardBundle(cards(signed, encrypted))))) }
            .responses.single().response.contact!!.id

    /**
     * Builds one contact's two cards with the key from key(): the signed lines go into a sign-only
     * card and the rest into an encrypted card.
     */
    private fun cards(signed: String, encrypted: String): List<ContactCardDto> {
        // Both payload kinds are cast to EncryptedPayload, so any other return type fails here
        // with a ClassCastException.
        val codec = CryptoHelper(key()).codecs
        // The caller's lines are spliced in just before END:VCARD, so each must end with CRLF or
        // the last one would run into END.
        val clear = codec.invoke(SignOnlyPayload("BEGIN:VCARD\r\nVERSION:4.0\r\n${signed}END:VCARD\r\n")) as EncryptedPayload
        val secret = codec.invoke(PlainPayload("BEGIN:VCARD\r\nVERSION:4.0\r\n${encrypted}END:VCARD\r\n")) as EncryptedPayload
        // Type 2 carries the sign-only card and type 3 the encrypted one; the edit test decrypts
        // the type 3 card.
        return listOf(ContactCardDto(2, clear.data, clear.signature), ContactCardDto(3, secret.data, secret.signature))
    }

    private fun key(): UnlockedKey {
        val store = SecretStoreFactory.openAuthStore(SecureTokenStore.Companion, app)
        // Opens the auth store on each call and reads the key password the login stored, as
        // US-ASCII text; !! fails if none was stored.
        return unlockPrivateKey(armoredKey, String(store.readEncryptedBytes("key_password")!!, Charsets.US_ASCII).toCharArray())
    }

    private fun decrypt(card: ContactCardDto): String {
        val key = key()
        // The keyring verifies with the same key it decrypts with, so only cards signed by this
        // user's key pass; the cast fails on any other result.
        return (ContactDecryptor(Keyring(key, key.decryptionKeys, listOf(key.verificationKey))).decrypt(SignedRequest(card.data, card.signature)) as DecryptedPayload).data
    }

    /** What Android's sync manager does for the signed-in account: binds the sync service and starts a sync on its adapter. */
    private fun sync(): SyncResult {
        // onBind with the SyncAdapter action returns the adapter's binder, the one the sync
        // manager receives after binding ProtonSyncService.
        val binder = Robolectric.buildService(ProtonSyncService::class.java).create().get().onBind(Intent("android.content.SyncAdapter"))
        // Capacity one, since a single startSync finishes once.
        val finished = ArrayBlockingQueue<SyncResult>(1)
        // The adapter takes sync requests from the system only.
        ShadowBinder.setCallingUid(Process.SYSTEM_UID)
        // startSync can return before the run ends; the result arrives through onFinished, and the
        // queue hands it to the test thread.
        ISyncAdapter.Stub.asInterface(binder).startSync(object : ISyncContext.Stub() {
            // Heartbeats are ignored; only the final result matters here.
            override fun sendHeartbeat() {}

            override fun onFinished(result: SyncResult) {
                finished.add(result)
            }
        }, ContactsContract.AUTHORITY, account, Bundle())
        // Waits up to 60 seconds; if onFinished never comes, poll returns null and !! fails the
        // test.
        return finished.poll(60, TimeUnit.SECONDS)!!
    }

    /**
     * Returns one column of every data row of a mimetype, sorted by that column so assertions do
     * not depend on insert order.
     */
    private fun rows(mimetype: String, column: String): List<String> =
        app.contentResolver.query(ContactsContract.Data.CONTENT_URI, arrayOf(column), "mimetype = ?", arrayOf(mimetype), "$column")!!.use {
            // A null cell also ends generateSequence, so a row with an empty column would hide the
            // rows after it.
            generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList()
        }

    @Test
    fun theServersContactsComeIntoAndroid() {
        // Ada has an email, a phone and an address, Charles an email and a work phone; below, only
        // Ada's email is added to the Family label.
        val ada = serverContact("FN:Ada Lovelace\r\nUID:ada-1\r\nitem1.EMAIL;PREF=1:ada@example.org\r\n",
            "N:Lovelace;Ada;;;\r\nTEL;TYPE=cell:+44 20 0000 0001\r\nADR;TYPE=home:;;12 St James's Square;London;;SW1Y 4JH;UK\r\n")
        serverContact("FN:Charles Babbage\r\nUID:charles-1\r\nitem1.EMAIL;PREF=1:charles@example.org\r\n",
            "TEL;TYPE=work:+44 20 0000 0002\r\n")
        runBlocking {
            // The server gives each email of a contact an id; Ada has one, which single() checks.
            val email = api.contacts.getContact(ada).contact.contactEmails.single().id
            api.contacts.labelContactEmails(LabelContactEmailsRequest(family, listOf(email)))
        }

        // The first sync runs against an empty provider, so every server contact is an insert.
        val result = sync()

        assertEquals(2, result.stats.numInserts)
        assertEquals(listOf("Ada Lovelace", "Charles Babbage"), rows(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "data1"))
        assertEquals(listOf("ada@example.org", "charles@example.org"), rows(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, "data1"))
        assertEquals(listOf("+44 20 0000 0001", "+44 20 0000 0002"), rows(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "data1"))
        // data7 of a postal row is the city column in ContactsContract; only Ada has an address,
        // hence one entry.
        assertEquals(listOf("London"), rows(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE, "data7"))
        // The group row the sync made for the Family label, found by its sourceid.
        val group = app.contentResolver.query(ContactsContract.Groups.CONTENT_URI, arrayOf("_id"), "sourceid = ?", arrayOf(family), null)!!
            .use { it.moveToFirst(); it.getString(0) }
        // A membership row's data1 holds the group's row id; Charles has no membership, so the
        // list holds Ada's alone.
        assertEquals(listOf(group), rows(ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE, "data1"))
    }

    @Test
    fun aContactEditedAndOneDeletedOnThePhoneReachTheServer() {
        // Charles has no email, so the two contacts differ only in name, UID and phone.
        val ada = serverContact("FN:Ada Lovelace\r\nUID:ada-1\r\nitem1.EMAIL;PREF=1:ada@example.org\r\n", "TEL;TYPE=cell:+44 20 0000 0001\r\n")
        val charles = serverContact("FN:Charles Babbage\r\nUID:charles-1\r\n", "TEL;TYPE=work:+44 20 0000 0002\r\n")
        // Fills the provider so that the edits below act on synced rows.
        sync()
        val resolver = app.contentResolver
        // Changes Ada's phone in place, matched by mimetype and the old number.
        resolver.update(ContactsContract.Data.CONTENT_URI, ContentValues().apply { put("data1", "+44 20 0000 0009") },
            "mimetype = ? AND data1 = ?", arrayOf(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "+44 20 0000 0001"))
        // Raw contacts carry the server contact id as sourceid, so only Charles is deleted.
        resolver.delete(ContactsContract.RawContacts.CONTENT_URI, "sourceid = ?", arrayOf(charles))

        // Runs before the hour has passed, so this run alone does not send the delete.
        sync()
        // A delete waits an hour in the outbox before it goes out: the hour passes.
        SQLiteDatabase.openDatabase(app.getDatabasePath("prilerel.db").path, null, 0).use {
            // 3600000 ms is one hour; every queued row is made an hour older, so the next sync
            // finds the delete due.
            it.execSQL("UPDATE outbox SET created_at = created_at - 3600000")
        }
        val result = sync()

        // Only the third run's result is checked; it sent the single delete.
        assertEquals(1, result.stats.numDeletes)
        val contacts = runBlocking { api.contacts.listContacts(0, 10) }.contacts
        assertEquals(listOf(ada), contacts.map { it.id })
        // The type 3 card is the encrypted one, which holds the phone number.
        val card = runBlocking { api.contacts.getContact(ada) }.contact.cards.single { it.type == 3 }
        // Decrypting with the user's key shows that the number edited on the device reached the
        // server's card.
        assertTrue(decrypt(card).contains("+44 20 0000 0009"))
    }

    @Test
    fun aContactChangedOnBothSidesBecomesAConflict() {
        // The note sits in the encrypted card, so both sides' edits touch the same field.
        val ada = serverContact("FN:Ada Lovelace\r\nUID:ada-1\r\n", "NOTE:analyst\r\n")
        sync()
        // Local edit: the only note row gets new text.
        app.contentResolver.update(ContactsContract.Data.CONTENT_URI, ContentValues().apply { put("data1", "engine analyst") },
            "mimetype = ?", arrayOf(ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE))
        // Server edit made after the first sync: same name and UID, a different note, signed with
        // the same key.
        runBlocking { api.contacts.updateContact(ada, UpdateContactRequest(cards("FN:Ada Lovelace\r\nUID:ada-1\r\n", "NOTE:poet\r\n"))) }

        // This sync sees both changes made since the first one.
        sync()

        SQLiteDatabase.openDatabase(app.getDatabasePath("prilerel.db").path, null, 0).use { db ->
            db.rawQuery("SELECT sync_status, last_error FROM contact_map WHERE proton_contact_id = ?", arrayOf(ada)).use {
                assertTrue(it.moveToFirst())
                // Ada's map row holds sync_status 3 and an error text naming the notes field.
                assertEquals(3, it.getInt(0))
                assertEquals("conflict: notes", it.getString(1))
            }
        }
        // The device keeps its edited note; the server's text is not written over it.
        assertEquals(listOf("engine analyst"), rows(ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE, "data1"))
    }

    @Test
    fun aServerErrorGivesTheAdaptersNotificationAndLastErrorCode() {
        // Granted so that posting notifications is allowed where that needs a runtime permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The server now refuses the app version, as in rejectedAppVersionReachesTheCaller.
        server.rejectAppVersion = true

        val result = sync()

        // The adapter counts the rejection as an auth exception.
        assertEquals(1, result.stats.numAuthExceptions)
        assertEquals("app_version", app.getSharedPreferences("prilerel_user_prefs", 0).getString("last_sync_error_code", null))
        // The notification check relies on the permission granted at the start.
        assertNotNull(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(9007))
    }

    @Test
    fun aKeyThatNeedsANewSignInAsksForItAndAServerErrorDoesNot() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The next request fails with HTTP 500.
        server.failNext(500, 0, "down")
        sync()
        // A plain server failure is recorded under the generic code.
        assertEquals("generic", app.getSharedPreferences("prilerel_user_prefs", 0).getString("last_sync_error_code", null))
        // After an update from the old version: its secret store is the only one, so the key password is gone.
        app.getSharedPreferences("prilerel_auth_v2", 0).edit().clear().commit()
        // commit writes synchronously, so the next sync starts from exactly these prefs, with a
        // token in the old store only.
        app.getSharedPreferences("prilerel_auth_prefs", 0).edit().putString("access_token", "old").commit()

        val result = sync()

        // This time the failure counts as an auth exception and the recorded code becomes reauth.
        assertEquals(1, result.stats.numAuthExceptions)
        assertEquals("reauth", app.getSharedPreferences("prilerel_user_prefs", 0).getString("last_sync_error_code", null))
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(9002)
        // The reauth notification, id 9002, carries the storage-upgraded text.
        assertEquals(app.getString(io.prilerel.app.R.string.notification_reauth_storage_upgraded_text), shadowOf(notification).contentText)
    }
}

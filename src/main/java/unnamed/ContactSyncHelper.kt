/*
 * Opens the Room database "prilerel.db" on demand to read sync counts and status, resolve
 * conflicts and refresh one contact, and builds the whole sync stack in prepareSync. prepareSync
 * restores the stored session, builds the Proton API, unlocks the keyring, and passes DAOs,
 * content provider calls and API objects as positional arguments and lambdas into a
 * LifecyclePersistence and an AccountRepository. The query helpers each build their own database
 * and close it through the use extension when their block ends. The private extensions at the end
 * adapt DAO and reader methods to the one-call shapes those constructors' lambdas need.
 */
package unnamed

import android.accounts.Account
import android.content.ContentProviderClient
import android.content.Context
import androidx.room.Room
import io.prilerel.app.MainActivity
import io.prilerel.core.proton.api.InMemorySession
import io.prilerel.core.proton.api.ProtonApiConfig
import io.prilerel.core.proton.api.addresses.ProtonAddressesApi
import io.prilerel.core.proton.api.contacts.ContactsMetadataPager
import io.prilerel.core.proton.api.retrofit.ProtonApiFactory
import io.prilerel.core.proton.api.users.ProtonUsersApi
import io.prilerel.core.storage.db.PrilerelDatabase
import io.prilerel.core.storage.db.dao.ContactMapDao
import io.prilerel.core.storage.db.dao.OutboxDao
import io.prilerel.feature.settings.SyncProgressState
import unnamed.CoroutineOwner as AccountRepository
import unnamed.Dispatcher.Companion.VARIANT_0 as KeyProbe
import unnamed.PgpCrypto as KeyStoreHolder
import unnamed.PrefsStore as SyncPrefs

/**
 * Holds no fields, so no database, session or provider survives between calls; each function opens
 * what it needs.
 */
object ContactSyncHelper {

    /**
     * Each call builds a new Room instance over the same "prilerel.db" file, so every builder in
     * this object must list the same migrations; a new schema version needs adding to each list.
     * Returns the live count first and the unverified count second.
     */
    suspend fun countContactStates(context: Context) =
        Room.databaseBuilder(
            context.applicationContext.applicationContext, PrilerelDatabase::class.java, "prilerel.db",
        )
            .addMigrations(
                PrilerelDatabase.MIGRATION_1_2,
                PrilerelDatabase.MIGRATION_2_3,
                PrilerelDatabase.MIGRATION_3_4,
                PrilerelDatabase.MIGRATION_4_5,
                PrilerelDatabase.MIGRATION_5_6,
                PrilerelDatabase.MIGRATION_6_7,
            )
            .build()
            .use { contactMapDao().let { dao -> Pair(dao.countLive(), dao.countUnverified()) } }

    /**
     * Returns the repository first and the persistence second; both share this call's database,
     * provider, outboxDao, verifier and cards adapter.
     */
    suspend fun prepareSync(
        context: Context,
        provider: ContentProviderClient,
        redactingLogger: RedactingLogger,
    ): Pair<AccountRepository, LifecyclePersistence> {
        val ctx = context.applicationContext
        // Progress is set to CONNECTING with zero counts before the store is read or any key work
        // starts, so it is already set if the keyring unlock below throws.
        openProgress(ctx).update(SyncProgressState.CONNECTING, 0, 0)
        val store = SecretStoreFactory.openAuthStore(SecureTokenStore.Companion, ctx)
        // One session, shared by the refresh config and the API factory
        val session = InMemorySession()
        val uid = store.readString("uid")
        val token = store.readString("access_token")
        // The session is filled only when both uid and access_token are stored; if either is
        // missing it is left as created.
        if (uid != null && token != null) session.update(uid, token)
        // The refresh and login handlers get the same store the uid and token were just read from.
        val refreshConfig = ProtonApiFactory.RefreshConfig(
            session,
            RefreshHandler(store),
            LoginHandler(store),
        )
        val api = ProtonApiFactory(
            ProtonApiConfig(),
            session,
            refreshConfig,
            KeyHandler(store),
        )
        // A new KeyStoreHolder is made on every call and handed to the keyring unlock below.
        val keyStore = KeyStoreHolder()

        // A KeyUnlockException here leaves prepareSync as an AuthException, so none of the later
        // steps run and the database below is never built.
        val resolver = KeyProbe.probeResolver(store, api.users, api.addresses, keyStore, redactingLogger)
        // This one cards instance goes to the persistence as an argument and to the repository
        // through its card-loading lambda.
        val cards = ComponentAdapter(ComponentAdapter(ContactDecryptor(resolver)))
        // Cards are signed with the primary user key and encrypted to it.
        val decryptingCards = CryptoHelper(resolver.primary)
        val pager = ContactsMetadataPager(api.contacts)

        // Not wrapped in use like the helpers below: several lambdas passed on capture this
        // database and call its DAOs after prepareSync returns.
        val database = Room.databaseBuilder(
            ctx.applicationContext, PrilerelDatabase::class.java, "prilerel.db",
        ).addMigrations(
            PrilerelDatabase.MIGRATION_1_2,
            PrilerelDatabase.MIGRATION_2_3,
            PrilerelDatabase.MIGRATION_3_4,
            PrilerelDatabase.MIGRATION_4_5,
            PrilerelDatabase.MIGRATION_5_6,
            PrilerelDatabase.MIGRATION_6_7,
        ).build()

        val rawContactsWriter = RawContactsWriter(provider)
        val accountReader = ContactsAccountReader(provider)
        val contactEvents = ContactEvents(provider)
        // The same verifier backs the persistence's merge-base callback and is passed to the
        // repository directly.
        val verifier = ContactVerifier(database.contactMapDao(), KeystoreCipher("prilerel_merge_base"), redactingLogger)
        val matcher = ContactMatcher(provider)
        // One outbox DAO instance is shared by both returned objects.
        val outboxDao = database.outboxDao()

        // Arguments are positional and several lambdas share a shape, such as the two list-taking
        // delete and batch calls, so this order must follow LifecyclePersistence's parameter
        // order.
        val persistence = LifecyclePersistence(
            pager,
            api.contacts,
            api.labels,
            cards,
            database.contactMapDao(),
            rawContactsWriter::write,
            { accountReader.read(it) },
            outboxDao::enqueue,
            { database.contactMapDao().upsert(it) },
            contactEvents::sync,
            openProgress(context),
            { id, contact, photoHash -> verifier.saveMergeBase(id, contact, photoHash) },
            matcher::loadContact,
            accountReader::loadAccountData,
            { database.contactMapDao().delete(it) },
            matcher::loadContact,
            { outboxDao.markDone(it) },
            { provider.applyBatch(it) },
            outboxDao::quarantine,
            outboxDao::recordFailure,
            redactingLogger,
        )

        // A second set of provider readers and a matcher, separate instances from those handed to
        // the persistence.
        val patcher = ContactsAccountPatcher(provider)
        val accountMatcher = ContactMatcher(provider)
        val idReader = ContactsAccountReader(provider)
        val listReader = AccountDelegate(provider)

        // In the row-id lambda, the first entry in sourceIndex for protonId that is not deleted
        // wins, and null comes back when there is none. The groups lambda flips labelId to rowId
        // into rowId to labelId, so if two labels share a row id the later entry wins.
        val repository = AccountRepository(
            api.contacts,
            decryptingCards,
            outboxDao,
            database.contactMapDao(),
            verifier,
            patcher::patch,
            { provider.delete(it, null, null) },
            { provider.applyBatch(it) },
            { rawId, protonId -> accountMatcher.loadContact(protonId, rawId) },
            { account, protonId -> idReader.loadAccountData(account).sourceIndex[protonId]?.firstOrNull { !it.deleted }?.id },
            { listReader.readAll(it) },
            { cards.load(api, it) },
            { System.currentTimeMillis() },
            { provider.delete(it, null, null) },
            { database.outboxDao().delete(it) },
            openProgress(context),
            redactingLogger,
            Transformer { DispatchFunction(4.toByte()).invoke(it) as Photo2? },
            { account -> GroupsRepository(provider).loadGroups(account).entries.associate { (labelId, rowId) -> rowId to labelId } },
            { id, kinds ->
                val now = System.currentTimeMillis()
                // now is read once before mapping, so every row written by one call carries the
                // same timestamp.
                database.protonAdjustmentDao().upsert(kinds.map { ProtonAdjustmentEntity(now, id, it.name) })
            },
            accountMatcher,
        )

        // The database stays open here; only the returned objects keep it reachable.
        return Pair(repository, persistence)
    }

    /**
     * The map runs after use has closed the database, over a list already loaded; each
     * UnverifiedContact gets null for its second field.
     */
    suspend fun listUnverifiedContacts(context: Context): List<UnverifiedContact> =
        Room.databaseBuilder(
            context.applicationContext.applicationContext, PrilerelDatabase::class.java, "prilerel.db",
        )
            .addMigrations(
                PrilerelDatabase.MIGRATION_1_2,
                PrilerelDatabase.MIGRATION_2_3,
                PrilerelDatabase.MIGRATION_3_4,
                PrilerelDatabase.MIGRATION_4_5,
                PrilerelDatabase.MIGRATION_5_6,
                PrilerelDatabase.MIGRATION_6_7,
            )
            .build()
            .use { contactMapDao().listUnverified() }
            .map { UnverifiedContact(it.androidRawContactId, null, it.lastSyncedAt) }

    suspend fun getSyncStatus(context: Context): SyncStatus {
        val ctx = context.applicationContext
        val database = Room.databaseBuilder(
            ctx.applicationContext, PrilerelDatabase::class.java, "prilerel.db",
        ).addMigrations(
            PrilerelDatabase.MIGRATION_1_2,
            PrilerelDatabase.MIGRATION_2_3,
            PrilerelDatabase.MIGRATION_3_4,
            PrilerelDatabase.MIGRATION_4_5,
            PrilerelDatabase.MIGRATION_5_6,
            PrilerelDatabase.MIGRATION_6_7,
        ).build()
        database.use {
            val contactDao = database.contactMapDao()
            val outboxDao = database.outboxDao()
            val prefs = SyncPrefs(ctx)
            val sp = prefs.prefs
            // A missing preference reads as 0, which counts as never.
            val successFromPrefs = sp.getLong("last_sync_success_at", 0L)
            // With no contact rows the max is null and becomes 0.
            val mostRecentSuccessContact = contactDao.maxLastSyncedAt() ?: 0L
            // Use the later of the recorded success time and the newest contact sync time.
            val bestSuccessAt = maxOf(successFromPrefs, mostRecentSuccessContact)
            val liveCount = contactDao.countLive()
            val unverifiedCount = contactDao.countUnverified()
            // For a prefs time of 1000 and a newest contact time of 1500, lastSuccessMs is 1500;
            // if both are 0 it is null.
            val lastSuccessMs = if (bestSuccessAt > 0L) bestSuccessAt else null
            val runRecorded = sp.getLong("last_sync_run_at", 0L)
            // The last run is never reported earlier than the last success: with a recorded run at
            // 1200 and a success at 1500, lastRanMs is 1500.
            val lastRanMs = maxOf(runRecorded, bestSuccessAt).takeIf { it > 0L }
            val pendingCount = outboxDao.countPending()
            val quarantinedCount = outboxDao.countQuarantined()
            val errorCode = sp.getString("last_sync_error_code", null)
            // The error flag depends only on whether an error code string is stored.
            val hasError = errorCode != null
            val contactErrors = sp.getInt("last_sync_failed_contacts", 0)
            // Returning from inside use still runs the finally block, so the database is closed
            // before the caller gets the status.
            return SyncStatus(liveCount, unverifiedCount, lastSuccessMs, lastRanMs, pendingCount, quarantinedCount, hasError, errorCode, contactErrors)
        }
    }

    suspend fun resolveConflict(activity: MainActivity, protonId: String, acceptRemote: Boolean, account: Account?) {
        Room.databaseBuilder(
            activity.applicationContext.applicationContext, PrilerelDatabase::class.java, "prilerel.db",
        ).addMigrations(
            PrilerelDatabase.MIGRATION_1_2,
            PrilerelDatabase.MIGRATION_2_3,
            PrilerelDatabase.MIGRATION_3_4,
            PrilerelDatabase.MIGRATION_4_5,
            PrilerelDatabase.MIGRATION_5_6,
            PrilerelDatabase.MIGRATION_6_7,
        ).build().use {
            val contact = contactMapDao().findByProtonId(protonId)
            // An exact match on the stored error text; a contact that is not found gives false.
            val isDeleteConflict = contact?.lastError == "conflict: edited on Proton after it was deleted here"
            // The conflict is recorded before any resync, whichever way it was resolved.
            contactMapDao().recordConflict(outboxDao(), protonId, acceptRemote, System.currentTimeMillis())
            // A resync happens only when the local deletion is kept on a delete conflict and an
            // account is known.
            if (isDeleteConflict && !acceptRemote && account != null) {
                // This runs inside the open use block, so a second database instance is open
                // alongside this one until syncAccount returns.
                syncAccount(activity, account, protonId)
            }
        }
    }

    // Refreshes one contact, handing over a callback that syncs the given account.
    suspend fun syncAccount(activity: MainActivity, account: Account, protonId: String) =
        activity.applicationContext.let { ctx ->
            val database = Room.databaseBuilder(
                ctx.applicationContext, PrilerelDatabase::class.java, "prilerel.db",
            ).addMigrations(
                PrilerelDatabase.MIGRATION_1_2,
                PrilerelDatabase.MIGRATION_2_3,
                PrilerelDatabase.MIGRATION_3_4,
                PrilerelDatabase.MIGRATION_4_5,
                PrilerelDatabase.MIGRATION_5_6,
                PrilerelDatabase.MIGRATION_6_7,
            ).build()

            database.use {
                // Both DAOs come from this call's database, which is closed as soon as
                // refreshContact returns.
                refreshContact(
                    database.contactMapDao(),
                    database.outboxDao(),
                    protonId,
                ) { syncContactsNow(ctx, account) }
            }
        }
}

// The names prepareSync uses for the pieces it wires, mapped onto the real ones here: the human
// verification token source is TaggedHolder kind 5, the key probe is Dispatcher's keyring unlock,
// whose failures need a new sign-in and so reach the sync adapter as AuthException with their
// code, and the readers and DAOs are called as the constructors' lambdas name them.
private fun KeyHandler(store: SecureTokenStore) = TaggedHolder(store, 5)

private suspend fun Dispatcher.probeResolver(
    secrets: SecureTokenStore,
    usersApi: ProtonUsersApi,
    addressesApi: ProtonAddressesApi,
    crypto: KeyStoreHolder,
    logger: Logger,
) = try {
    // Any other exception type passes through unchanged.
    unlockKeyring(secrets, usersApi, addressesApi, crypto, logger)
} catch (e: KeyUnlockException) {
    // Keeps the unlock error's message and sets it as the cause.
    throw AuthException(e.message, e)
}

// Each query helper here and in ContactSyncManager closes the database it opened once its queries are done.
internal inline fun <T> PrilerelDatabase.use(block: PrilerelDatabase.() -> T): T = try {
    // The block runs with the database as its receiver, so callers can call contactMapDao() and
    // outboxDao() unqualified.
    block()
} finally {
    // Runs on a normal end, on an exception, and on a return out of the inlined block.
    close()
}

/**
 * Lets the persistence call the reader with one Account argument.
 */
private fun ContactsAccountReader.read(account: Account) = loadAccountData(account)

/**
 * A name-matching wrapper that deletes every row whose Proton id is in the list.
 */
private suspend fun ContactMapDao.delete(protonIds: List<String>) = deleteByProtonIds(protonIds)

/**
 * Marking an outbox entry done deletes its row rather than keeping a flag.
 */
private suspend fun OutboxDao.markDone(id: Long) = deleteById(id)

/**
 * Does the same deleteById call as markDone under the name the repository's lambda uses.
 */
private suspend fun OutboxDao.delete(id: Long) = deleteById(id)

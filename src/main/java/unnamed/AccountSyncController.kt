package unnamed

import android.accounts.Account
import android.accounts.AccountManager
import android.content.ContentResolver
import android.content.Context
import android.os.Bundle
import android.provider.ContactsContract
import androidx.room.Room
import io.prilerel.app.MainActivity
import io.prilerel.app.R
import io.prilerel.core.storage.db.PrilerelDatabase
import io.prilerel.app.sync.PeriodicSyncWorker
import io.prilerel.feature.settings.ConflictResolution
import io.prilerel.feature.settings.SyncProgress
import io.prilerel.feature.settings.SyncSwitchState
import kotlinx.coroutines.withContext
import unnamed.AdjustmentType as AdjustmentKind
import unnamed.ChangeOp as OutboxOperation
import unnamed.PrefsStore as AccountSettings

/**
 * Account, sync, outbox and conflict queries for [MainActivity], with display names
 * resolved from the Android contacts provider.
 */
class AccountSyncController(@JvmField val activity: MainActivity, private val config: ActionDispatcher) {
    /**
     * These dependencies are built on first use, so constructing the controller opens no client,
     * settings or database.
     */
    private val clientProvider = lazy {
        ProtonClient(activity.applicationContext)
    }
    private val settingsLazy = lazy {
        AccountSettings(activity.applicationContext)
    }
    private val databaseLazy = lazy {
        Room.databaseBuilder(activity.applicationContext, PrilerelDatabase::class.java, "prilerel.db")
            .addMigrations(
                PrilerelDatabase.MIGRATION_1_2, PrilerelDatabase.MIGRATION_2_3, PrilerelDatabase.MIGRATION_3_4,
                PrilerelDatabase.MIGRATION_4_5, PrilerelDatabase.MIGRATION_5_6, PrilerelDatabase.MIGRATION_6_7,
            )
            .build()
    }
    private val syncLazy = lazy {
        SettingsSupplier(this, 7).invoke() as WeatherViewModel
    }
    /** State of the current Android account. */
    val accountState = AccountStateFlow(
        getAccount = ::currentAccount,
        SwitchLambda(this, 22.toByte()) as (Boolean, Boolean) -> Unit,
        { SettingsSupplier(this, 8).invoke() as Boolean },
        { SettingsSupplier(this, 9).invoke() as Long },
    )

    /** Applies [value] to the current account, then requests a sync. Does nothing without an account. */
    suspend fun updateAccountAndSync(value: String) {
        // Without an account, nothing is updated and no sync is requested.
        val account = currentAccount() ?: return
        ContactSyncHelper.updateAccount(activity, account, value)
        requestSync()
    }

    fun currentAccount(): Account? {
        // Only the first account of this type is used. With none, callers return early or report
        // "no_account".
        val accounts = AccountManager.get(activity).getAccountsByType("io.prilerel.account")
        return accounts.firstOrNull()
    }

    fun getSettings() = settingsLazy.value
    fun getSyncState() = syncLazy.value

    /** Signs out the current account; a failed session revoke alone still counts as success. */
    suspend fun signOut(): SyncResult {
        val account = currentAccount() ?: return SyncFailure("no_account")
        return try {
            val client = clientProvider.value
            // The sign-out and account removal run on the client's own dispatcher.
            val result = withContext(client.dispatcher) { client.signOutAndRemoveAccount(account) }
            // Only failures other than "revoke_failed" fail the sign-out, so a run whose sole
            // failure is the session revoke still reports success with the removed count.
            val realFailures = result.failures.filter { it != "revoke_failed" }
            if (realFailures.isEmpty()) SyncSuccess("Signed out (${result.count} contacts removed).")
            else SyncFailure(realFailures.joinToString())
        } catch (_: MissingPermissionException) {
            // A missing contacts permission becomes its own failure code instead of propagating.
            SyncFailure("missing_contacts_permission")
        }
    }

    /** Records the request time and asks Android for an expedited, forced contacts sync. */
    fun requestSync(): SyncResult {
        val account = currentAccount() ?: return SyncFailure("no_account")
        val prefs = activity.applicationContext.getSharedPreferences("prilerel_user_prefs", Context.MODE_PRIVATE)
        // The request time is saved before the sync is requested, so it is recorded even though
        // requestSync returns nothing to check.
        prefs.edit().putLong("sync_requested_at", System.currentTimeMillis()).apply()
        val extras = Bundle()
        extras.putBoolean("expedited", true)
        extras.putBoolean("force", true)
        // "expedited" and "force" are the keys ContentResolver uses for expedited and manual
        // syncs. The authority is the contacts provider's.
        ContentResolver.requestSync(account, "com.android.contacts", extras)
        return SyncSuccess(null)
    }

    suspend fun loadContactMappings(): List<AccountSpec> {
        val db = databaseLazy.value
        val mappings = ConflictContactMapping.loadProtonContactMap(db.protonAdjustmentDao(), db.contactMapDao())
        // Returning early skips the provider query when there is nothing to name.
        if (mappings.isEmpty()) return emptyList()

        // Mappings without a raw contact id are left out of the query and get a null name below.
        val protonNames = queryDisplayNames(mappings.mapNotNullTo(ArrayList()) { it.androidRawContactId })
        return mappings.map {
            AccountSpec(
                protonContactId = it.protonContactId,
                name = it.androidRawContactId?.let { id -> protonNames[id] },
                state = AdjustmentKind.valueOf(it.adjustment.name),
                androidRawId = it.androidRawContactId
            )
        }
    }

    /** Unresolved conflict rows with their display names; the stored note tells the kind of conflict. */
    suspend fun loadConflicts(): List<ConflictEntry> {
        val mappingDao = databaseLazy.value.contactMapDao()
        val conflicts = mappingDao.listConflicts()
        val names = queryDisplayNames(conflicts.mapTo(ArrayList(conflicts.size)) { it.androidRawContactId })
        return conflicts.map { conflict ->
            ConflictEntry(
                protonContactId = conflict.protonContactId,
                name = names[conflict.androidRawContactId],
                reason = conflict.conflictNote?.removePrefix("conflict: "),
                isDeletedOnProton = conflict.conflictNote == "conflict: deleted on Proton",
                isDeletedLocally = conflict.conflictNote == "conflict: removed on this phone",
                isEditedOnProtonAfterLocalDelete =
                    conflict.conflictNote == "conflict: edited on Proton after it was deleted here",
            )
        }
    }

    suspend fun loadVerificationStatus(): VerificationStatus {
        val context = activity.applicationContext
        val status = ContactSyncHelper.getSyncStatus(context)
        // Only a status that needs attention carries a message, chosen by its reason.
        val attention = if (status.needsAttention) {
            // Any reason not listed falls back to the generic sync issue message.
            when (status.reason) {
                "verification" -> activity.getString(R.string.needs_verification_detail)
                "reauth" -> activity.getString(R.string.account_disconnected_detail)
                "app_version" -> activity.getString(R.string.sync_paused_detail)
                "network" -> activity.getString(R.string.sync_offline_detail)
                else -> activity.getString(R.string.sync_issue_detail)
            }
        } else {
            null
        }
        return VerificationStatus(status.lastSyncedAt, attention, status.pendingCount, status.lastRunAt)
    }

    /** Pending and quarantined outbox operation counts. */
    suspend fun countOutbox(): OutboxCounts {
        val outboxDao = databaseLazy.value.outboxDao()
        return OutboxCounts(outboxDao.countPending(), outboxDao.countQuarantined())
    }

    /** Queued deletes with the display name of each one's mapped raw contact. */
    suspend fun loadPendingDeletes(): List<PendingDelete> {
        val outboxDao = databaseLazy.value.outboxDao()
        val pending = outboxDao.listPendingDeletes()
        // Map each queued delete to its Android raw contact id via the mapping table,
        // then look up the display names of those raw contacts.
        val rawIdsById = pending.associate { entry ->
            entry.protonContactId to databaseLazy.value.contactMapDao().findByProtonId(entry.protonContactId)?.androidRawContactId
        }
        // Only deletes that map to a raw contact are sent to the provider query.
        val namesByRawId = queryDisplayNames(rawIdsById.values.filterNotNullTo(ArrayList()))
        return pending.map { entry ->
            PendingDelete(
                outboxId = entry.id,
                protonId = entry.protonContactId,
                name = rawIdsById[entry.protonContactId]?.let { namesByRawId[it] },
            )
        }
    }

    /** Outbox entries with the display names of their raw contacts. */
    suspend fun loadOutboxEntries(): List<OutboxEntry> {
        val db = databaseLazy.value
        val rows = OutboxUtils.outboxEntryRows(db.outboxDao(), db.contactMapDao())
        if (rows.isEmpty()) return emptyList()

        val names = queryDisplayNames(rows.mapNotNullTo(ArrayList()) { it.androidRawContactId })
        return rows.map { row ->
            val operation = when (row.operation) {
                // A row with no operation shows as UNKNOWN instead of failing. Together with null,
                // this when covers every OutboxOperation value.
                null -> OutboxEntryOperation.UNKNOWN
                OutboxOperation.CREATE -> OutboxEntryOperation.CREATE
                OutboxOperation.UPDATE -> OutboxEntryOperation.UPDATE
                OutboxOperation.DELETE -> OutboxEntryOperation.DELETE
            }
            OutboxEntry(
                row.outboxId,
                row.androidRawContactId?.let { names[it] },
                operation,
                row.detail,
                row.androidRawContactId,
            )
        }
    }

    /** Per-contact sync records with their display names. */
    suspend fun loadSyncRecords(): List<UnverifiedContactItem> {
        val context = activity.applicationContext
        val rows = ContactSyncHelper.listUnverifiedContacts(context)
        if (rows.isEmpty()) return emptyList()

        val names = queryDisplayNames(rows.mapTo(ArrayList(rows.size)) { it.androidRawContactId })
        return rows.map {
            UnverifiedContactItem(it.androidRawContactId, it.email, names[it.androidRawContactId], it.updatedAt)
        }
    }

    /** Summary counts of contact states. */
    suspend fun loadSyncCounts(): ContactCounts {
        val context = activity.applicationContext
        val counts = ContactSyncHelper.countContactStates(context)
        return ContactCounts(counts.first, counts.second)
    }

    /** Changes Proton refused for good, each with the raw contact its contact is mapped to. */
    suspend fun queryQuarantinedChanges(): List<QuarantinedChangeRef> {
        val contactMapDao = databaseLazy.value.contactMapDao()
        return databaseLazy.value.outboxDao().listQuarantined().map { item ->
            QuarantinedChangeRef(
                item.id, item.protonContactId, contactMapDao.findByProtonId(item.protonContactId)?.androidRawContactId,
                OutboxOperation.of(item.op), item.lastError, item.createdAt,
            )
        }
    }

    /** Records the side kept in a conflict; [ContactSyncHelper.resolveConflict] does the rest. */
    suspend fun resolveConflict(protonContactId: String, resolution: ConflictResolution) {
        ContactSyncHelper.resolveConflict(activity, protonContactId, resolution == ConflictResolution.KEEP_REMOTE, currentAccount())
    }

    /**
     * Drops a queued delete. The contact is gone from this phone, so the next sync fetches it
     * again from Proton and writes it back.
     */
    suspend fun cancelPendingDelete(protonContactId: String) {
        databaseLazy.value.outboxDao().deleteByContact(protonContactId)
        databaseLazy.value.contactMapDao().forceRefetch(protonContactId)
    }

    /** Drops an outbox row (a change Proton refused for good), so it is never sent. */
    suspend fun discardOutboxEntry(outboxId: Long) {
        databaseLazy.value.outboxDao().deleteById(outboxId)
    }

    /** Stores the picked interval (kept in hours) and schedules the periodic sync with it. */
    fun handleSyncIntervalChanged(minutes: Long) {
        getSettings().prefs.edit().putLong("sync_interval_hours", minutes / 60).apply()
        PeriodicSyncWorker.Companion.schedule(activity.applicationContext, minutes)
    }

    /** The account's automatic contacts sync and the device-wide switch it depends on. */
    fun querySyncSwitch(): SyncSwitchState {
        val account = currentAccount()
        val enabled = account != null && ContentResolver.getSyncAutomatically(account, "com.android.contacts")
        return SyncSwitchState(enabled, ContentResolver.getMasterSyncAutomatically())
    }

    /** Turns the account's automatic contacts sync on or off; off also stops the periodic sync. */
    fun setSyncEnabled(enabled: Boolean) {
        val account = currentAccount() ?: return
        ContentResolver.setSyncAutomatically(account, "com.android.contacts", enabled)
        if (!enabled) PeriodicSyncWorker.Companion.cancel(activity.applicationContext)
    }

    /** The running sync's progress, null when no sync reports any. */
    fun querySyncProgress(): SyncProgress? = SyncProgress.current

    /**
     * Queries [ContactsContract.RawContacts.CONTENT_URI] for display names by raw-contact
     * id. Returns an empty map if [androidRawContactIds] is empty or the provider returns
     * no cursor. Ids without a live Android raw contact are absent from the result.
     */
    fun queryDisplayNames(androidRawContactIds: ArrayList<Long>): Map<Long, String> {
        // Empty input returns before any provider query is made.
        if (androidRawContactIds.isEmpty()) return emptyMap()
        // One placeholder per id, e.g. ids [5, 9, 12] give "_id IN (?,?,?)" with args ["5", "9",
        // "12"], so ids are bound rather than written into the SQL.
        val selection = "_id IN (" + androidRawContactIds.joinToString(",") { "?" } + ")"
        val selectionArgs = androidRawContactIds.map { it.toString() }.toTypedArray()
        val projection = arrayOf("_id", "display_name")
        val cursor = activity.contentResolver.query(
            ContactsContract.RawContacts.CONTENT_URI, projection, selection, selectionArgs, null,
        ) ?: return emptyMap()
        // use closes the cursor even if reading a row throws.
        return cursor.use {
            val names = HashMap<Long, String>(androidRawContactIds.size)
            while (it.moveToNext()) {
                // Column indexes follow the projection order: 0 is _id and 1 is display_name.
                names[it.getLong(0)] = it.getString(1)
            }
            names
        }
    }
}

// A conflict row keeps its note (which conflict it is) in the entity's last_error column.
private val ContactMapEntity.conflictNote get() = lastError

private suspend fun ContactSyncHelper.updateAccount(activity: MainActivity, account: Account, protonId: String) =
    syncAccount(activity, account, protonId)

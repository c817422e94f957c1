package unnamed

import android.accounts.Account
import io.prilerel.core.proton.api.contacts.ContactDto
import io.prilerel.core.proton.api.contacts.ContactsMetadataPager
import io.prilerel.core.proton.api.contacts.ProtonContactsApi
import io.prilerel.core.proton.api.http.ProtonApiException
import io.prilerel.core.storage.db.dao.ContactMapDao
import io.prilerel.core.storage.db.dao.OutboxDao
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.firstOrNull

class ContactSyncImpl(
    val api: ProtonContactsApi,
    val localContacts: LocalContacts,
    val outboxDao: OutboxDao,
    val contactMapDao: ContactMapDao,
    val accountSettings: AccountSettings,
    val contactCardStore: suspend (Account) -> List<ContactRef>,
    val saveMapping: suspend (Any?, Any?) -> Any?,
    val removeMapping: suspend (Any?, Any?) -> Any?,
    val cardLoader: suspend (Long, String) -> ContactCard?,
    val clearDirty: suspend (Account, Long) -> Any?,
    val applyRemoteCard: suspend (Any?, Any?, Any?) -> Any?,
    val loadMappings: suspend (Any?) -> Any?,
    val conflictStore: ConflictStore,
    val readLocalCard: suspend (Any?) -> Any?,
    val writeLocalCard: suspend (Any?, Any?) -> Any?,
    val markConflict: suspend (Any?, Any?) -> Any?,
    val accountStore: () -> Long,
    val dataProvider: ContactStore,
    val syncNotifier: SyncNotifier,
) {

    /** Queues outbox work for each pending local contact of [account]; returns how many were enqueued. */
    suspend fun processAccount(account: Account): Int {
        val live = contactCardStore(account)
        dataProvider.logEvent { "${live.size} local contacts to sync" }
        // With no pending contacts the outbox is never touched.
        if (live.isEmpty()) return 0

        var enqueued = 0
        for (contact in live) {
            val outcome = processLocalContact(contact)
            dataProvider.logEvent { "contact ${contact.rowId}: $outcome" }
            // Ordinal 0 is counted and clears the dirty flag, 1 only clears it, and 2 leaves it
            // set so the contact comes up again on the next pass.
            when (outcome.ordinal) {
                0 -> {
                    enqueued++
                    clearDirty(account, contact.rowId)
                }
                1 -> clearDirty(account, contact.rowId)
                2 -> {}
                else -> throw NoWhenBranchMatchedException()
            }
        }
        return enqueued
    }

    /** Queue one contact change. */
    suspend fun processLocalContact(contact: ContactRef): SyncOutcome {
        val skipped = SyncOutcome.SKIPPED
        val nowMs = accountStore()

        // Contacts deleted locally go through the delete path.
        if (contact.deleted) return processLocalChange(contact, nowMs)

        // isNew is fixed here, so the op code below depends only on whether a Proton id was
        // stored.
        val isNew = contact.protonId == null
        val protonId = contact.protonId?.let { fetchRemoteContact(it, contact.rowId) }
            ?: ("local-" + contact.rowId)

        val decryptedCard = cardLoader(contact.rowId, protonId)
        // An unreadable card is reported as FAILED before any fingerprint or outbox work.
        if (decryptedCard == null) {
            dataProvider.logFailure { "Decrypt failed for contact rowId=${contact.rowId}" }
            return SyncOutcome.FAILED
        }
        val fingerprint = ContactFingerprinter.fingerprint(decryptedCard)

        if (!isNew) {
            // If the contact hasn't changed since our last successful upload, don't reach the outbox.
            val baseline = contactMapDao.findByProtonId(protonId)
            if (baseline != null && baseline.fingerprint == fingerprint) {
                // The contact is still here, so a pending delete for it is dropped.
                val tombstone = outboxDao.findLive(protonId)
                    ?.takeIf { it.op == 2 }
                if (tombstone != null) {
                    outboxDao.deleteById(tombstone.id)
                    dataProvider.logEvent { "dropped pending delete for $protonId" }
                }
                dataProvider.logEvent { "unchanged since last upload: $baseline" }
                return skipped
            }

            dataProvider.logEvent { "fingerprint changed: ${baseline?.fingerprint} -> $fingerprint" }
        }

        // Op 0 for a contact not yet on Proton, op 1 for an existing one.
        val result = outboxDao.enqueue(protonId, if (isNew) 0 else 1, fingerprint, nowMs)
        // Enqueue results 0 and 1 count as queued, and 2 and 3 as skipped.
        return when (result.ordinal) {
            0, 1 -> SyncOutcome.ENQUEUED
            2, 3 -> skipped
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Deleted-contact branch of [processLocalContact]. A contact with only a local placeholder id
     * is handed to [scheduleContactUpdate]; otherwise a delete (op 2) is queued, unless the
     * mapping is marked as a conflict or a quarantined delete already exists.
     */
    suspend fun processLocalChange(
        contact: ContactRef,
        nowMs: Long,
    ): SyncOutcome {
        val skipped = SyncOutcome.SKIPPED
        val localId = "local-" + contact.rowId

        val protonId = contact.protonId?.let { fetchRemoteContact(it, contact.rowId) }
            ?: resolveProtonId(contact.rowId)
        // A null or "local-" id means the contact never reached Proton, so no remote delete is
        // queued.
        if (protonId == null || protonId.startsWith("local-")) {
            return scheduleContactUpdate(protonId ?: localId, nowMs)
        }

        // A create still queued under the placeholder id is stale now.
        val outboxRow = outboxDao.findLive(localId)
            ?.takeIf { it.op == 0 }
        // Drop the pending create first so the placeholder is not uploaded after the delete is
        // queued.
        if (outboxRow != null) outboxDao.deleteById(outboxRow.id)

        val conflictMap = contactMapDao.findByProtonId(protonId)
        // The status must match this exact text; a conflict mapping cancels any queued delete and
        // queues nothing.
        if (conflictMap?.status == "conflict: edited on Proton after it was deleted here") {
            outboxDao.findLive(protonId)?.takeIf { it.op == 2 }?.let { outboxDao.deleteById(it.id) }
            return skipped
        }

        val hasQuarantinedDelete = outboxDao.findByContact(protonId)
            .any { it.quarantined && it.op == 2 }
        // An existing quarantined delete blocks a new one from being queued.
        if (hasQuarantinedDelete) return skipped

        // Deletes carry an empty fingerprint because no card content is compared.
        val result = outboxDao.enqueue(protonId, 2, "", nowMs)
        return when (result.ordinal) {
            0, 1 -> SyncOutcome.ENQUEUED
            2, 3 -> skipped
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /** Looks up the contact with [protonId] in Proton's contact metadata; null when absent or on error. */
    suspend fun fetchContactDto(protonId: String): ContactSyncResult? =
        try {
            // This pages through the whole metadata list until the first entry with a matching id.
            val dto = ContactsMetadataPager(api).metadata()
                .firstOrNull { it.id == protonId }
            dto?.let { ContactSyncResult(ContactDto(id = it.id, uid = it.uid), false) }
        } catch (e: CancellationException) {
            // Rethrow cancellation so the catch-all below never swallows it and the coroutine can
            // stop.
            throw e
        } catch (t: Throwable) {
            // Any other failure is logged and treated as "no metadata".
            dataProvider.logFailure { "contact metadata lookup failed: $t" }
            null
        }

    /**
     * Records a failed upload of [row]: network errors, HTTP 429 and 5xx are retried with backoff,
     * anything else quarantines the row.
     */
    suspend fun recordSyncFailure(row: OutboxItem, t: Exception): UploadResult {
        val apiException = t as? HttpStatusException
        val httpStatus = apiException?.code
        val isNetwork = t is IOException
        // Only HTTP 429, 5xx and I/O errors that are not a ProtonApiException count as transient;
        // a ProtonApiException without an HTTP status is always quarantined.
        val transientFailure = (isNetwork && t !is ProtonApiException) ||
            (httpStatus != null && (httpStatus == 429 || httpStatus >= 500))
        val protonCode: Int? =
            if (apiException != null) ErrorClassifier.protonCode(apiException) else null
        val failureMessage = when {
            httpStatus != null && protonCode != null ->
                "HTTP " + httpStatus + ", Proton code " + protonCode
            httpStatus != null -> "HTTP " + httpStatus
            t is ProtonApiException -> "Proton code " + t.protonCode
            isNetwork -> "network error"
            else -> "internal error"
        }
        if (!transientFailure) {
            dataProvider.logFailure { "outbox row ${row.id} quarantined: $failureMessage" }
            // Keep the row in the outbox but take it off the normal retry set.
            outboxDao.quarantine(row.id, failureMessage)
            return UploadResult(223)
        }
        // Example: the third failure waits 30 s × 9 = 270 s; from the eleventh failure on, the
        // one-hour cap applies.
        val nextFailures = row.consecutiveFailures + 1
        // Backoff of 30s × failures², capped at one hour.
        val backoffMs = minOf(
            30_000L * nextFailures * nextFailures,
            60L * 60 * 1000,
        )
        // The row becomes eligible again only once the current time from accountStore plus the
        // backoff has passed.
        outboxDao.recordFailure(
            row.id,
            nextFailures,
            failureMessage,
            accountStore() + backoffMs,
        )
        return UploadResult(239)
    }
}

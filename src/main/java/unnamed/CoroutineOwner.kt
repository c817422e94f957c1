package unnamed

import android.accounts.Account
import android.content.ContentProviderOperation
import android.content.ContentProviderResult
import android.net.Uri
import android.provider.ContactsContract
import io.prilerel.core.proton.api.contacts.BulkDeleteRequest
import io.prilerel.core.proton.api.contacts.BulkDeleteResponse
import io.prilerel.core.proton.api.contacts.ContactCard
import io.prilerel.core.proton.api.contacts.ContactCardBundle
import io.prilerel.core.proton.api.contacts.ContactCardDto
import io.prilerel.core.proton.api.contacts.ContactDto
import io.prilerel.core.proton.api.contacts.ContactsMetadataPager
import io.prilerel.core.proton.api.contacts.CreateContactsRequest
import io.prilerel.core.proton.api.contacts.ProtonContactsApi
import io.prilerel.core.proton.api.contacts.UpdateContactRequest
import io.prilerel.core.proton.api.http.HumanVerificationRequiredException
import io.prilerel.core.proton.api.http.ProtonApiException
import io.prilerel.core.storage.db.dao.ContactMapDao
import io.prilerel.core.storage.db.dao.OutboxDao
import io.prilerel.feature.settings.SyncProgressState
import java.io.IOException
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import unnamed.ContactFingerprinter.INSTANCE as RowFingerprint
import unnamed.EncryptedPayload as CardCryptoResult
import unnamed.MergeBaseStore as ItemContent
import unnamed.PlainPayload as EncryptSignRequest
import unnamed.SignOnlyPayload as SignRequest
import unnamed.SigningMode as CardType

// Pushes outbox items to Proton and handles the conflicts that come back. The parameters come in
// the order ContactSyncHelper.prepareSync passes them.
class CoroutineOwner(
    val api: ProtonContactsApi,
    val cardMapper: CryptoHelper,
    val outboxDao: OutboxDao,
    val contactMapDao: ContactMapDao,
    val accountStore: ItemContent,
    val connectivityMonitor: (Account, Long, String) -> Unit,
    val deleteRow: (Uri) -> Int,
    val applyBatch: (ArrayList<ContentProviderOperation>) -> Array<ContentProviderResult>,
    val cardLoader: (Long, String) -> ContactRow?,
    val contactMetadataStore: (Account, String) -> Long?,
    val contactCardStore: suspend (Account) -> List<ContactRef>,
    val fetchServerContact: suspend (String) -> Contact?,
    val clock: () -> Long,
    val deleteRawContact: (Uri) -> Int,
    val deleteOutboxRow: suspend (Long) -> Unit,
    val contactUploadStore: (SyncProgressState, Int, Int) -> Unit,
    val contactStore: ContactStore,
    // The thumbnailer a changed photo goes through before upload.
    val photoTransformer: Transformer<Photo2, Photo2?>,
    // The account's group row ids and the Proton label ids they stand for.
    val contactGroupStore: suspend (Account) -> Map<Long, String>,
    // Records what the sanitiser cut from a contact (proton_adjustment).
    val contactDeleteStore: suspend (String, Set<AdjustmentType>) -> Unit,
    // Whether the account holds a live raw contact with this Proton id as its sourceid.
    val addressLoader: ContactMatcher,
) {

    val conflictResolver = ContactEmailLabeler(api, ContactLabelStore(contactMapDao))

    /**
     * After the scan has queued a raw contact's change: a deleted one is purged, any other loses
     * its dirty flag, both as the sync adapter so the provider keeps neither.
     */
    fun clearDirty(account: Account, rawContactId: Long) {
        val uri = ContactsContract.RawContacts.CONTENT_URI.buildUpon()
            .appendQueryParameter("caller_is_syncadapter", "true")
            .appendQueryParameter("account_name", account.name)
            .appendQueryParameter("account_type", account.type)
            .build()
        val id = arrayOf(rawContactId.toString())
        applyBatch(
            arrayListOf(
                ContentProviderOperation.newDelete(uri).withSelection("_id = ? AND deleted = 1", id).build(),
                ContentProviderOperation.newUpdate(uri).withSelection("_id = ? AND deleted = 0", id).withValue("dirty", 0).build(),
            ),
        )
    }

    suspend fun uploadContact(item: OutboxItem, mapEntity: ContactMapEntity, local: Contact): ContactFetchResult? {
        val uid = item.contactUid
        // A missing server copy stops the upload here and marks the item unavailable, so nothing
        // is built against unknown state.
        val remote = fetchServerContact(uid) ?: return markUnavailable(item, "server state unavailable")
        // Rebuild the server contact from its row, keeping the server's photo hashes and cards.
        val server = ContactRowMapper.toRow(remote)?.let { row ->
            ContactMapper.toContact(row, remote.id, remote.protonId)
                .copy(photoHash = remote.photoHash, basePhotoHash = remote.basePhotoHash, cardsJson = remote.cardsJson)
        } ?: return markUnavailable(item, "server state unavailable")
        updateContactGroup(mapEntity, server)
        val wireContact: Contact
        if (item.state == 3) {
            // The user already resolved the conflict into the local contact.
            wireContact = local
        } else {
            // A null from reconciliation ends the upload with null, so no cards are sent.
            wireContact = reconcileContact(item, server, local) ?: return null
        }
        // Photos are compared by content hash, so only a photo that differs from the server's goes
        // through the transformer.
        val localPhotoHash = wireContact.photo?.let { sha256Hex(it) }
        val serverPhotoHash = server.photo?.let { sha256Hex(it) }
        // A photo that differs from the server's is transformed and re-hashed before sending.
        val (contact, sendExtras) = AppHelpers.truncateContact(
            if (localPhotoHash != serverPhotoHash) withSignatureHash(wireContact) else wireContact,
            server,
        )
        val fieldsMarker =
            ContactDiffUtil().diff(server, contact)
        // When the snapshot shows no change, the card list is null rather than empty.
        val newCards: List<ContactCardDto>? = if (fieldsMarker.isUnchanged) {
            null
        } else if (remote.cardsJson.isEmpty()) {
            cardMapper.cards(contact)
        } else {
            // Keep the stored vCard UID, or derive a stable one from the local uid.
            val vcardUid = mapEntity.protonUid?.takeIf { it.isNotBlank() } ?: ContactSerializerCompanion.uidFor(uid)
            contactStore.debug { "rebuilding cards of $uid under vCard UID $vcardUid: $fieldsMarker" }
            // Retained cards are kept; only the changed blocks are rebuilt.
            val builder =
                CardBuilder(remote.cardsJson, vcardUid)
            builder.addSnapshot(fieldsMarker)
            builder.entries().map { (type, text) ->
                when (type) {
                    CardType.CLEAR_TEXT -> ContactCardDto(type.code.toInt(), text, null)
                    CardType.SIGNED -> {
                        val signed = cardMapper.codecs.process(SignRequest(text)) as CardCryptoResult
                        ContactCardDto(type.code.toInt(), signed.data, signed.signature)
                    }
                    // Both encrypted kinds are sent with the same card type code and carry a
                    // signature.
                    CardType.ENCRYPTED, CardType.ENCRYPTED_AND_SIGNED -> {
                        val encrypted = cardMapper.codecs.process(EncryptSignRequest(text)) as CardCryptoResult
                        ContactCardDto(3, encrypted.data, encrypted.signature)
                    }
                }
            }
        }
        return ContactFetchResult(contact, newCards, sendExtras)
    }

    suspend fun handleDeletedOnProton(item: OutboxItem): UploadResult {
        contactStore.warn { "${item.contactUid} was deleted on Proton" }
        // The conflict is recorded before the outbox row is deleted, so the item is not retried.
        contactMapDao.markConflict(item.contactUid, "conflict: deleted on Proton")
        outboxDao.deleteById(item.localId)
        return UploadResult(conflicted = 1)
    }

    suspend fun handleEditedAfterDelete(item: OutboxItem): UploadResult {
        contactStore.warn { "${item.contactUid} was edited on Proton after a local delete" }
        contactMapDao.markConflict(item.contactUid, "conflict: edited on Proton after it was deleted here")
        outboxDao.deleteById(item.localId)
        return UploadResult(conflicted = 1)
    }

    // Proton vCard UID → server id map. Returns null when the fetch fails.
    suspend fun fetchContactUidMap(): Map<String, String>? {
        return try {
            // If two entries share a vCard UID, the later one wins.
            ContactsMetadataPager(api).metadata().toList().associate { it.uid to it.id }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            contactStore.warn { "contact uid map unavailable: $e" }
            null
        }
    }

    // When the server contact still matches the last synced fingerprint, the merge base is
    // refreshed from it before the pending delete is finished.
    suspend fun updateContactGroup(mapEntity: ContactMapEntity, server: Contact) {
        // Without a synced fingerprint this returns early and the pending delete is not finished.
        val syncedFingerprint = mapEntity.syncedFingerprint ?: return
        val uid = mapEntity.contactUid
        val fingerprint = ContactRowMapper.toRow(server)?.let { row ->
            RowFingerprint.compute(row.copy(groups = emptyList()))
        }
        if (fingerprint == syncedFingerprint) {
            contactStore.debug { "$uid unchanged on Proton since last sync" }
            val mergeBase = Dispatcher.loadMergeBase(accountStore, uid)
            // The earlier base photo hash is carried over.
            Dispatcher.saveMergeBase(accountStore, uid, server, mergeBase?.basePhotoHash)
        }
        // This runs whether or not the fingerprint matched.
        finishDelete(uid, null)
    }

    // Passes the photo through the transformer and stores the hash of the result.
    fun withSignatureHash(contact: Contact): Contact {
        val photo = contact.photo?.let { photoTransformer.transform(it) }
        return contact.copy(photo = photo, photoHash = photo?.let { sha256Hex(it) })
    }

    // Quarantine a group edit that removed a member's last email: persist the merge base first.
    suspend fun handleQuarantinedEdit(item: OutboxItem, contact: Contact, row: ContactRow): UploadResult {
        val uid = item.contactUid
        // This is the same lowercase hex SHA-256 as sha256Hex.
        val photoHash = row.photo?.let { photo ->
            MessageDigest.getInstance("SHA-256").digest(photo.bytes).joinToString("") { "%02x".format(it) }
        }
        Dispatcher.saveMergeBase(accountStore, uid, contact, photoHash)
        // Force the revision re-check so the resolver sees fresh server state.
        contactMapDao.forceRefetch(uid)
        contactStore.warn { "quarantined $uid: group needs an email" }
        outboxDao.quarantine(item.localId, "group needs an email")
        return UploadResult(quarantined = 1)
    }

    /**
     * After a successful create or update: remember the proton id mapping, store the merge base
     * and queue a push when the stored card's fingerprint changed. Then clear out the outbox rows
     * of this contact.
     */
    suspend fun syncContact(
        payloadResult: PayloadResult<Contact>,
        result: ContactSyncResult,
        createdContact: Contact,
        localFingerprint: String,
        accountName: Account?,
    ) {
        val contact = result.contact
        // Only a created contact keeps the local fingerprint, both in a new mapping row and in the
        // push comparison below.
        val fingerprint = if (result.created) localFingerprint else ""
        val item = payloadResult.outboxItem
        val localId = item.contactId

        // Drop the mapping stored under the outbox item's id
        val existing = contactMapDao.findByProtonId(localId)
        if (existing != null) {
            contactMapDao.deleteByProtonId(localId)
        }
        // Save a mapping only if the created contact has none yet
        if (contactMapDao.findByProtonId(contact.id) == null) {
            contactMapDao.upsert(
                if (existing != null) {
                    // Reusing the old row keeps its source hash, device id, fingerprint and
                    // deferred flag; only the ids, sync time and cursor change.
                    existing.copy(
                        protonId = contact.id,
                        localId = contact.uid,
                        lastSynced = clock().toLong(),
                        cursor = null,
                    )
                } else {
                    ContactMapEntity(
                        protonId = contact.id,
                        localId = contact.uid,
                        sourceAccountHash = payloadResult.timestamp,
                        registeredDeviceId = 0L,
                        fingerprint = fingerprint,
                        deferred = true,
                        lastSynced = clock().toLong(),
                        cursor = null,
                    )
                },
            )
        }

        // Store the merge base with the SHA-256 hex of the stored card's photo
        val newCard = cardLoader(payloadResult.timestamp, localId)
        // Lowercase hex of 32 digest bytes, 64 characters. It is null when no card or no photo was
        // loaded.
        val newPhotoHash =
            newCard
                ?.photo
                ?.let { photo ->
                    MessageDigest.getInstance("SHA-256").digest(photo.bytes).joinToString("") { "%02x".format(it) }
                }
        accountStore.saveMergeBase(contact.id, createdContact, newPhotoHash)
        val freshFingerprint = newCard?.let(ContactFingerprinter.INSTANCE::fingerprint)

        if (freshFingerprint != null && freshFingerprint != fingerprint) {
            outboxDao.enqueue(contact.id, op = 1, payload = freshFingerprint, createdAt = clock())
        }

        if (accountName != null) {
            connectivityMonitor(accountName, payloadResult.timestamp, contact.id)
        }
        // Clear out the outbox rows of this contact
        outboxDao.deleteByContact(localId)
    }

    suspend fun fetchCreatedContact(
        result: ContactSyncResult,
        payload: PayloadResult<Contact>,
    ): Contact =
        if (result.created) {
            // A created contact is taken from the payload; otherwise it is reloaded by server id
            // and a missing one fails.
            payload.yChannel
        } else {
            fetchServerContact(result.contact.id) ?: error("created contact not readable")
        }

    suspend fun processEdit(outboxItem: OutboxItem): EditResult {
        val contactId = outboxItem.protonContactId
        val store = Dispatcher
        val contact =
            try {
                // A missing contact counts as unchanged. Only a terminal ApiException means GONE;
                // any other is rethrown.
                fetchServerContact(contactId) ?: return EditResult.UNCHANGED
            } catch (ex: HttpException) {
                if (!ex.classifyTerminal()) throw ex
                return EditResult.GONE
            }

        val payload = accountStore.loadMergeBase(contactId)
        val currentSnapshot = contact.withDerivedKeys() ?: return EditResult.UNCHANGED
        if (payload == null) return EditResult.UNCHANGED

        // The photo is compared by its hash, the rest of the snapshot without the photo.
        val photoHash =
            currentSnapshot.serverPhotoHash
                ?: currentSnapshot.photo?.let { photo ->
                    MessageDigest.getInstance("SHA-256").digest(photo.bytes).joinToString("") { "%02x".format(it) }
                }
        // The photo is stripped so the diff ignores photo bytes; the photo is compared by its hash
        // instead.
        val normalizedBase = currentSnapshot.copy(photo = null)
        val diff = ContactDiffUtil().diff(payload, normalizedBase)
        if (diff.isEmpty() && photoHash == payload.serverPhotoHash) return EditResult.UNCHANGED

        // Refreshing the merge base makes the next edit diff against this state.
        accountStore.saveMergeBase(contactId, contact, contact.localPhotoHash)

        return EditResult.EDITED
    }

    /**
     * Deletes the outbox row if it is unchanged and loads the stored card. When the card's
     * fingerprint differs from [currentSnapshot], posts a line and enqueues a push carrying the
     * new fingerprint. Returns the loaded card.
     */
    suspend fun requeueContact(
        outboxItem: OutboxItem,
        currentTimestamp: Long,
        currentSnapshot: String,
    ): ContactRow? {
        // Deletion only happens while status and snapshot still match, so a row rewritten
        // meanwhile is kept.
        outboxDao.deleteIfUnchanged(outboxItem.id, outboxItem.op, outboxItem.payload)
        val liveContact = cardLoader(currentTimestamp, outboxItem.protonContactId)
        val combinedHash =
            liveContact?.let(ContactFingerprinter.INSTANCE::fingerprint)

        if (combinedHash != null && combinedHash != currentSnapshot) {
            contactStore.info(Entry(outboxItem, 5.toByte()))

            outboxDao.enqueue(
                outboxItem.protonContactId,
                1,
                combinedHash,
                clock(),
            )
        }

        return liveContact
    }

    suspend fun uploadNewContacts(
        contacts: List<ContactCard>,
        localId: String,
    ): ContactSyncResult {
        val response =
            try {
                api.createContacts(
                    CreateContactsRequest(
                        contacts = listOf(ContactCardBundle(contacts)),
                    ),
                )
            } catch (exception: IOException) {
                // A network failure does not prove the create failed: the contact may already
                // exist on the server, so it is looked up by local id before the IOException is
                // rethrown.
                return lookupContact(localId) ?: throw exception
            }
        val body =
            response.responses
                .firstOrNull()
                ?.response
        val contact = body?.contact
        // Success needs a first response with code 1000 and a contact. Any other code throws
        // ProtonApiException with that code, and a missing body or contact fails the call, unless
        // lookupContact finds the contact first.
        if (body == null || body.code != 1000 || contact == null) {
            if (body != null && body.code != 1000) {
                contactStore.warn(ResponseEntry(body, 10.toByte()))
                return lookupContact(localId) ?: throw ProtonApiException(body.code, null)
            }
            contactStore.warn(NoticeEntry(27.toByte()))
            return lookupContact(localId) ?: error("create not confirmed by Proton")
        }
        return ContactSyncResult(
            created = true,
            contact = contact,
        )
    }

    suspend fun scheduleContactUpdate(
        contactId: String,
        currentTimestamp: Long,
    ): SyncOutcome {
        val existing =
            outboxDao.findLive(contactId)
                ?: return SyncOutcome.SKIPPED

        // A row already at status 2 is not rewritten again.
        if (existing.op == 2) {
            return SyncOutcome.SKIPPED
        }

        // A row without a target has nothing to update and is dropped.
        if (existing.targetId == null) {
            outboxDao.deleteById(existing.id)

            return SyncOutcome.SKIPPED
        }

        // Backdated by one hour
        outboxDao.replaceLive(
            rowId = existing.id,
            op = 2,
            payload = "",
            createdAt = currentTimestamp - 60 * 60 * 1000L,
        )

        // createdAt is now minus 3,600,000 ms, e.g. 10,000,000 becomes 6,400,000.
        return SyncOutcome.ENQUEUED
    }

    /** Queues outbox work for each pending local contact of [account]; returns how many were enqueued. */
    suspend fun processAccount(account: Account): Int {
        val live = contactCardStore(account)
        contactStore.info { "${live.size} local contacts to sync" }
        // With no pending contacts the outbox is never touched.
        if (live.isEmpty()) return 0

        var enqueued = 0
        for (contact in live) {
            val outcome = processLocalContact(contact)
            contactStore.info { "contact ${contact.rowId}: $outcome" }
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
        val nowMs = clock()

        // Contacts deleted locally go through the delete path.
        if (contact.deleted) return processLocalChange(contact, nowMs)

        // isNew is fixed here, so the op code below depends only on whether a Proton id was
        // stored.
        val isNew = contact.protonId == null
        val protonId = contact.protonId?.let { resolveContactId(it, contact.rowId) }
            ?: ("local-" + contact.rowId)

        val decryptedCard = cardLoader(contact.rowId, protonId)
        // An unreadable card is reported as FAILED before any fingerprint or outbox work.
        if (decryptedCard == null) {
            contactStore.warn { "Decrypt failed for contact rowId=${contact.rowId}" }
            return SyncOutcome.FAILED
        }
        val fingerprint = ContactFingerprinter.INSTANCE.fingerprint(decryptedCard)

        if (!isNew) {
            // If the contact hasn't changed since our last successful upload, don't reach the outbox.
            val baseline = contactMapDao.findByProtonId(protonId)
            if (baseline != null && baseline.contentHash == fingerprint) {
                // The contact is still here, so a pending delete for it is dropped.
                val tombstone = outboxDao.findLive(protonId)
                    ?.takeIf { it.op == 2 }
                if (tombstone != null) {
                    outboxDao.deleteById(tombstone.id)
                    contactStore.info { "dropped pending delete for $protonId" }
                }
                contactStore.info { "unchanged since last upload: $baseline" }
                return skipped
            }

            contactStore.info { "fingerprint changed: ${baseline?.contentHash} -> $fingerprint" }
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

        val protonId = contact.protonId?.let { resolveContactId(it, contact.rowId) }
            ?: findProtonIdByRawId(contact.rowId)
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
        if (conflictMap?.lastError == "conflict: edited on Proton after it was deleted here") {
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
    /**
     * After a create whose answer was lost or unclear: the contact Proton holds under this vCard
     * UID, if the create went through after all; null when no listed contact has it.
     */
    suspend fun lookupContact(vcardUid: String): ContactSyncResult? =
        ContactsMetadataPager(api).metadata()
            .firstOrNull { it.uid == vcardUid }
            ?.let { ContactSyncResult(ContactDto(id = it.id, uid = it.uid), true) }

    /** Proton's copy of the contact could not be read: the row leaves the ready set with the reason and nothing is sent. */
    suspend fun markUnavailable(item: OutboxItem, reason: String): Nothing? {
        outboxDao.quarantine(item.id, reason)
        return null
    }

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
            contactStore.warn { "contact metadata lookup failed: $t" }
            null
        }

    /**
     * Records a failed upload of [row]: network errors, HTTP 429 and 5xx are retried with backoff,
     * anything else quarantines the row.
     */
    suspend fun recordSyncFailure(row: OutboxItem, t: Exception): UploadResult {
        val apiException = t as? HttpException
        val httpStatus = apiException?.code()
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
            contactStore.warn { "outbox row ${row.id} quarantined: $failureMessage" }
            // Keep the row in the outbox but take it off the normal retry set.
            outboxDao.quarantine(row.id, failureMessage)
            return UploadResult(quarantined = 1)
        }
        // Example: the third failure waits 30 s × 9 = 270 s; from the eleventh failure on, the
        // one-hour cap applies.
        val nextFailures = row.attempts + 1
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
            clock() + backoffMs,
        )
        return UploadResult(failed = 1)
    }

    // ── Group Resolution ────────────────────────────────────────────────

    suspend fun groupNames(account: Account?, contact: ContactRow): Set<String>? {
        // Null means the groups are unknown; an empty set means the contact is in no group.
        if (account == null) return null
        val rowIds = contact.groupRowIds
        if (rowIds.isEmpty()) return emptySet()
        val groups = contactGroupStore.invoke(account)
        // An empty group map is treated as unknown rather than as no groups.
        if (groups.isEmpty()) return null

        // Row IDs missing from the map are dropped.
        return rowIds.mapNotNull { groups[it] }.toHashSet()
    }

    // ── ID Resolution ───────────────────────────────────────────────────

    /**
     * Returns [protonId] if contact_map knows it; otherwise the Proton ID that
     * contact_map holds for [rawContactId], falling back to [protonId].
     */
    suspend fun resolveContactId(protonId: String, rawContactId: Long): String {
        // Already a Proton ID -- no local rawContactId mapping needed
        if (contactMapDao.findByProtonId(protonId) != null) return protonId
        val mapped = contactMapDao.findByRawContactId(rawContactId)
        return mapped?.protonContactId ?: protonId
    }

    // ── Helpers ──────────────────────────────────────────────────────────

    /**
     * Looks up the Proton contact ID for a local raw contact ID via contact_map.
     * Returns null if no mapping exists or if the mapped ID is local-only.
     */
    suspend fun findProtonIdByRawId(rawContactId: Long): String? {
        val mapped = contactMapDao.findByRawContactId(rawContactId)?.protonContactId
        // IDs with the "local-" prefix are treated as having no mapping.
        return mapped?.takeIf { !it.startsWith("local-") }
    }

    /**
     * Records a conflict in contact_map and removes the outbox item if it
     * is still unchanged.
     */
    suspend fun recordConflict(item: OutboxItem, contactId: String) {
        val localId = item.protonContactId
        val conflictReason = "conflict: $contactId"
        contactMapDao.markConflict(localId, conflictReason)
        // id, op and payload are all passed so the outbox row is matched on its current content.
        outboxDao.deleteIfUnchanged(item.id, item.op, item.payload)
        contactStore.warn { "Conflict for ${item.protonContactId}: $contactId" }
    }

    /**
     * Stores [newProtonId] in the contact_map row found by [oldProtonId].
     */
    suspend fun updateLocalProtonId(oldProtonId: String, newProtonId: String) {
        val existing = contactMapDao.findByProtonId(oldProtonId) ?: return
        // The new ID is written into localId; every other column of the row is kept.
        contactMapDao.upsert(existing.copy(localId = newProtonId))
    }

    /**
     * Records on the contact's contact_map row the fingerprint of the server-side row being sent
     * (pending_push_hash), or clears it with null once the push is done.
     */
    suspend fun updatePhotoHash(protonId: String, hash: String?) {
        val row = contactMapDao.findByProtonId(protonId) ?: return
        contactMapDao.upsert(row.copy(pendingPushHash = hash))
    }

    // ── 3-Way Merge ─────────────────────────────────────────────────────

    /**
     * Three-way merge of [local] and [remote] against the stored merge base.
     * Returns the merged Contact, or null after recording a conflict.
     */
    suspend fun mergeContact(item: OutboxItem, local: Contact, remote: Contact): Contact? {
        // With no base, the reason becomes "conflict: no merge base".
        val base = accountStore.loadMergeBase(item.protonContactId) ?: run {
            // No base for merge -- record conflict
            recordConflict(item, "no merge base")
            return null
        }
        val conflicts = mutableListOf<ContactFieldConflict>()

        val mergedName =
            mergeScalar(
                "fullName",
                base.fullName,
                local.fullName,
                remote.fullName,
                conflicts,
            )
        val mergedStructuredName =
            mergeScalar(
                "structuredName",
                base.structuredName,
                local.structuredName,
                remote.structuredName,
                conflicts,
            )
        val mergedEmails =
            mergeList(
                "emails",
                ContactEmail.fromList(base.emails),
                ContactEmail.fromList(local.emails),
                ContactEmail.fromList(remote.emails),
                { it },
                conflicts,
            )
        val mergedPhones =
            mergeList(
                "phones",
                base.phones,
                local.phones,
                remote.phones,
                { it },
                conflicts,
            )
        val mergedAddresses =
            mergeList(
                "addresses",
                base.addresses,
                local.addresses,
                remote.addresses,
                { it },
                conflicts,
            )
        val mergedOrganization =
            mergeScalar(
                "organization",
                base.organization,
                local.organization,
                remote.organization,
                conflicts,
            )
        val mergedNotes =
            mergeScalar("notes", base.notes, local.notes, remote.notes, conflicts) ?: emptyList()
        val mergedDec =
            mergeList("imAccounts", base.imAccounts, local.imAccounts, remote.imAccounts, { it }, conflicts)

        // Photo merge: photos are compared by their SHA-256 hashes against the merge base.
        val localHash = local.localPhotoHash ?: local.photo?.let { java.security.MessageDigest.getInstance("SHA-256").digest(it.bytes).joinToString("") { b -> "%02x".format(b) } }
        val remoteHash = if (remote.photo != null) java.security.MessageDigest.getInstance("SHA-256").digest(remote.photo.bytes).joinToString("") { b -> "%02x".format(b) } else null
        val remoteServerHashMatches = remoteHash == base.serverPhotoHash
        val serverHashMatches = localHash == base.localPhotoHash
        // Order matters: when both sides still match the base, the first branch keeps the local
        // photo. When all hashes are null, a null photo results.
        val mergedPhoto = when {
            remoteServerHashMatches -> local.photo  // remote unchanged, keep local
            serverHashMatches -> remote.photo  // local unchanged, take remote
            localHash == remoteHash -> local.photo  // both changed to same value
            else -> {
                // Any entry in conflicts makes mergeContact return null, so this remote photo
                // never reaches the caller.
                conflicts.add(ContactFieldConflict("photo", localHash, remoteHash))
                remote.photo
            }
        }

        // Hash of the merged photo for the final contact
        val mergedPhotoHash = mergedPhoto?.let {
            java.security.MessageDigest.getInstance("SHA-256").digest(it.bytes).joinToString("") { b -> "%02x".format(b) }
        }

        // Fields not set here or below come from remote.
        var merged = remote.copy(
            fullName = mergedName,
            structuredName = mergedStructuredName,
            emails = mergedEmails,
            phones = mergedPhones,
            addresses = mergedAddresses,
            organization = mergedOrganization,
            notes = mergedNotes,
            imAccounts = mergedDec,
            photo = mergedPhoto,
            localPhotoHash = mergedPhotoHash,
        )

        // Remaining fields: 3-way merge with conflict detection
        merged = merged.copy(
            birthday = mergeScalar("birthday", base.birthday, local.birthday, remote.birthday, conflicts),
            anniversary = mergeScalar("anniversary", base.anniversary, local.anniversary, remote.anniversary, conflicts),
            nicknames = mergeList("nicknames", base.nicknames, local.nicknames, remote.nicknames, { it }, conflicts),
            websites = mergeList("websites", base.websites, local.websites, remote.websites, { it }, conflicts),
        )

        if (conflicts.isEmpty()) return merged

        // The default separator gives a reason such as "conflict: photo, notes".
        val summary = conflicts.joinToString { it.fieldName }
        recordConflict(item, summary)
        return null
    }

    // ── Batch Processing ────────────────────────────────────────────────

    suspend fun processOutbox(account: Account): UploadResult {
        val now = clock.invoke()
        val items = outboxDao.listReady(now)
        contactStore.debug { "Outbox items ready: ${items.size}" }
        // Returns before any progress is reported.
        if (items.isEmpty()) return UploadResult.EMPTY

        // If multiple outbox items exist for the same localId, only the newest
        // item (highest id) is processed; the older ones are deleted.
        val deduplicated = items.groupBy { it.protonContactId }
            .flatMap { (_, group) ->
                val newest = group.maxBy { it.id }
                // Clean up older items, they are superseded
                group.filter { it.id != newest.id }.forEach { outboxDao.deleteById(it.id) }
                listOf(newest)
            }

        // Items with op 2 count only once they are at least DELETE_STALE_MS old.
        val nowMs = clock.invoke()
        // Example: an op 2 item created 30 minutes ago is not counted, while one created 2 hours
        // ago is. Other ops always count.
        val totalOps = deduplicated.count { it.op != 2 || it.createdAt + DELETE_STALE_MS <= nowMs }

        // Report progress
        if (totalOps > 0) {
            // No progress is reported when only young op 2 items remain.
            contactUploadStore.invoke(SyncProgressState.SENDING, 0, totalOps)
        }

        var sent = 0
        // Keeps sent++ and its progress report together when the caller's dispatcher runs these
        // coroutines on several threads.
        val lock = Any()
        // The contact ID->UID map is only fetched when an item carries a Proton ID.
        val addOnlyBatch = deduplicated.all { it.vcardUid == null }
        // Skips the fetch when no item carries an ID; uploadItem then gets an empty map.
        val existingCardUids =
            if (addOnlyBatch) {
                emptyMap()
            } else {
                fetchContactUidMap()
            }
        // At most four items are uploaded at a time
        val semaphore = Semaphore(4)
        // coroutineScope waits for every upload; if one throws, the rest are cancelled and the
        // exception propagates.
        val contactResults =
            coroutineScope {
                deduplicated.map { item ->
                    async {
                        semaphore.withPermit {
                            val result = processOperation(item, account, existingCardUids)
                            synchronized(lock) {
                                sent++
                                contactUploadStore.invoke(SyncProgressState.SENDING, sent, totalOps)
                            }
                            result
                        }
                    }
                }.awaitAll()
            }

        val totalResult =
            contactResults.fold(UploadResult.EMPTY) { acc, r -> acc.plus(r) }
        return totalResult
    }

    /**
     * Syncs the contact of one outbox operation with the server and returns the upload result.
     */
    suspend fun createContact(
        op: OutboxItem, account: Account?, contactsById: Map<String, String>?,
    ): UploadResult {
        val uid = op.protonContactId
        val managed = findLocalContactId(uid, contactMapDao)
        val pb = if (managed == null) null else cardLoader.invoke(managed, uid)
        // managed being null also leaves pb null; both cases quarantine.
        if (managed == null || pb == null) {
            // No local row for this operation: quarantine it and report 223.
            outboxDao.quarantine(op.id, HOLE_MESSAGE)
            return UploadResult(quarantined = 1)
        }

        // With a display name the name list must be readable; without one the name
        // is derived from the UID.
        val contactsMapForThis = op.displayName
        val baseNameForCard: String
        if (contactsMapForThis != null) {
            if (contactsById == null) {
                // A named operation is not quarantined here; an unreadable name list goes through
                // recordSyncFailure like any other error.
                return recordSyncFailure(op, IOException("contact list unreadable"))
            }
            baseNameForCard = contactsMapForThis
        } else {
            baseNameForCard = ContactSerializerCompanion.uidFor(uid)
        }

        val rebuiltVCard = withSignatureHash(
            ContactMapper.toContact(pb, uid, baseNameForCard)
        ).sanitized()

        val contactSyncState = PayloadResult(op, managed, rebuiltVCard.contact)
        val currentRawFingerprint = ContactFingerprinter.INSTANCE.fingerprint(pb)
        return try {
            // contactsById is non-null whenever a display name is set, because of the earlier
            // return.
            val existingId = if (contactsMapForThis != null) contactsById?.get(contactsMapForThis) else null
            val contactSyncResult: ContactSyncResult = if (existingId != null) {
                // A remote contact with this name already exists: reuse it.
                contactStore.info(SyncLogEvent(15, existingId))
                ContactSyncResult(
                    ContactDto(id = existingId, name = baseNameForCard),
                    false,
                )
            } else {
                uploadNewContacts(cardMapper.cards(rebuiltVCard.contact), baseNameForCard)
            }
            val apiContact = contactSyncResult.contact

            val created = fetchCreatedContact(contactSyncResult, contactSyncState)
            // Runs after the remote contact exists, with the fingerprint of the row as read before
            // syncing, so local state can be matched to what was sent.
            withContext(NonCancellable) {
                syncContact(contactSyncState, contactSyncResult, created, currentRawFingerprint, account)
            }
            // Only a reused remote contact gets the extra fields applied; a newly uploaded one
            // skips this.
            if (!contactSyncResult.created) {
                contactDeleteStore.invoke(apiContact.id, rebuiltVCard.adjustments)
            }
            // No account or no groups gives NONE, so the result stays 252.
            val membership = if (account == null || pb.groupRowIds.isEmpty()) UploadResult.NONE else {
                pushContact(apiContact, managed, account)
            }
            UploadResult(pushed = 1, created = 1).plus(membership)
        } catch (e: HumanVerificationRequiredException) {
            // Human verification must reach the caller instead of being handled as a failure.
            throw e
        } catch (e: CancellationException) {
            // Rethrow so cancellation propagates.
            throw e
        } catch (e: Exception) {
            // Reached only for exceptions not rethrown above; those catch clauses must stay before
            // this one, since both types are Exceptions and would otherwise end here.
            recordSyncFailure(op, e)
        }
    }

    // ── Delete ───────────────────────────────────────────────────────────

    suspend fun deleteContactOperation(
        cb: OutboxItem,
        account: Account?,
    ): UploadResult {
        val now = clock()
        // Deletes wait one hour after the item's timestamp. With timestamp 1,000 ms, nothing runs
        // until now reaches 3,601,000; until then 191 is returned and the outbox row is kept.
        if (cb.createdAt + RETRY_BUFFER_MS > now) {
            return UploadResult(deferred = 1)
        }

        val acct = account
        // If the lookup finds this contact id under the account, the delete is dropped: the row is
        // removed and Success returned with no server call.
        if (acct != null && addressLoader.existsById(acct, cb.protonContactId)) {
            LogHelper.info(contactStore, SyncErrorEvent(cb, 1))
            outboxDao.deleteById(cb.id)
            return UploadResult.Success
        }
        return try {
            when (processEdit(cb)) {
                EditResult.GONE -> {
                    LogHelper.info(contactStore, SyncErrorEvent(cb, 2))
                    contactMapDao.deleteByProtonId(cb.protonContactId)
                    outboxDao.deleteById(cb.id)
                    UploadResult(pushed = 1, deleted = 1)
                }
                EditResult.EDITED -> handleEditedAfterDelete(cb)
                EditResult.UNCHANGED -> {
                    val del = api.deleteContacts(BulkDeleteRequest(listOf(cb.protonContactId)))
                    checkDeleteResponse(del, cb.protonContactId)
                    // The mapping and row are cleared only after checkDeleteResponse returns; if
                    // it throws, recordSyncFailure decides what happens.
                    contactMapDao.deleteByProtonId(cb.protonContactId)
                    outboxDao.deleteById(cb.id)
                    UploadResult(pushed = 1, deleted = 1)
                }
            }
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (e: HumanVerificationRequiredException) {
            throw e
        } catch (e: Exception) {
            recordSyncFailure(cb, e)
        }
    }

    suspend fun processOperation(
        cb: OutboxItem,
        account: Account?,
        ctx: Map<String, String>?,
    ): UploadResult {
        return when (cb.op) {
            0 -> createContact(cb, account, ctx)
            1, 3 -> syncContact(cb, account)
            2 -> {
                if (cb.protonContactId.startsWith("local-")) deleteMappedContact(cb, ctx)
                else deleteContactOperation(cb, account)
            }
            else -> {
                LogHelper.warn(contactStore, SyncErrorEvent(cb, 6))
                val reason = "unknown op_type=${cb.op}"
                // Unknown op types are quarantined rather than deleted, so the row stays in the
                // outbox.
                outboxDao.quarantine(cb.id, reason)
                UploadResult(quarantined = 1)
            }
        }
    }

    // ── Local-create delete: find the server ID in the map and delete it server-side ─

    suspend fun deleteMappedContact(
        cb: OutboxItem,
        ctx: Map<String, String>?,
    ): UploadResult {
        // A null map is handled like an IO failure.
        val map = ctx
            ?: return recordSyncFailure(cb, IOException("contact list unreadable"))

        // With no localKey or no map entry, no server call is made, but the mapping and row are
        // still removed and Success returned.
        val protonId = cb.localKey?.let { map[it] }
        return try {
            if (protonId != null) {
                val del = api.deleteContacts(BulkDeleteRequest(listOf(protonId)))
                checkDeleteResponse(del, protonId)
                LogHelper.info(contactStore, SyncLogEvent(19, protonId))
            }
            contactMapDao.deleteByProtonId(cb.protonContactId)
            outboxDao.deleteById(cb.id)
            if (protonId == null) UploadResult.Success else UploadResult(pushed = 1, deleted = 1)
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (e: HumanVerificationRequiredException) {
            throw e
        } catch (e: Exception) {
            recordSyncFailure(cb, e)
        }
    }

    /**
     * Syncs one queued contact edit with the server: finds the local mapping, uploads the
     * contact and records the result.
     */
    suspend fun syncContact(item: OutboxItem, account: Account?): UploadResult {
        val protonId = item.protonContactId
        var rawId: Long? = null
        var isNewContact = false

        if (account != null) {
            val existingMap = contactMapDao.findByProtonId(protonId)
            isNewContact = existingMap == null
        } else {
            isNewContact = false
        }

        // Only a contact without a mapping needs its raw contact id looked up.
        if (isNewContact && account != null) {
            rawId = contactMetadataStore(account, protonId)
        }

        // A raw contact that is already mapped belongs to a different server contact, because this
        // id had no mapping. The edit is dropped so that one raw contact never backs two server
        // contacts.
        if (rawId != null) {
            val existingRawMap = contactMapDao.findByRawContactId(rawId)
            if (existingRawMap != null) {
                contactStore.debug { "Raw contact already mapped, dropping edit for $protonId" }
                outboxDao.deleteById(item.id)
                return UploadResult.SKIPPED
            }
            val newMap = createOutboxEntry(protonId, rawId)
            contactMapDao.upsert(newMap)
        }

        // Read the mapping again so one created just above is picked up.
        val map = contactMapDao.findByProtonId(protonId)
        var localRow: ContactRow? = null
        if (map != null) {
            localRow = cardLoader(map.androidRawContactId, protonId)
        }

        if (map == null || localRow == null) {
            contactStore.warn { "Contact for outbox item $item not found locally" }
            outboxDao.quarantine(item.id, "contact not found locally")
            return UploadResult(quarantined = 1)
        }

        // This fingerprint is of the local row before upload, and it is handed to requeueContact
        // afterwards.
        val hash = ContactFingerprinter.INSTANCE.fingerprint(localRow)
        val localContact = ContactMapper.toContact(localRow, protonId, map.protonUid)

        return try {
            // A null response ends the sync and leaves the outbox item in place.
            val uploadResponse = uploadContact(item, map, localContact) ?: return UploadResult(conflicted = 1)

            val contact = uploadResponse.contact
            val uploadRequest = uploadResponse.cards
            val contactResponse = uploadResponse.removedIds

            if (uploadRequest == null) {
                contactStore.debug { "No card changes to upload for $protonId" }
            } else {
                // Fingerprint of the server's version of the contact.
                val photo = ContactRowMapper.toRow(contact)
                    ?.let { ContactFingerprinter.INSTANCE.fingerprint(it.copy(groupRowIds = emptyList(), photo = null)) }
                // This hash is recorded before the server update and only cleared once the sync
                // completes, so it stays set if the update throws.
                updatePhotoHash(protonId, photo)

                api.updateContact(
                    protonId,
                    UpdateContactRequest(uploadRequest)
                )
                contactDeleteStore(protonId, contactResponse)
            }

            val labelIds = ContactEmailLabeler.parseLabelIds(map.serverLabelIds)
            val desiredLabels = groupNames(account, localRow)
            // A label sync that needs an email is diverted here, before the contact is marked
            // clean.
            if (conflictResolver.updateContactLabels(protonId, labelIds, desiredLabels) == LabelResult.NEEDS_EMAIL) {
                return handleQuarantinedEdit(item, contact, localRow)
            }

            val refreshed = requeueContact(item, map.androidRawContactId, hash)
            // Lower-case hex SHA-256 of the stored photo bytes.
            val photoHash = refreshed?.photo?.let {
                MessageDigest.getInstance("SHA-256").digest(it.bytes)
                    .joinToString("") { byte -> "%02x".format(byte) }
            }
            accountStore.saveMergeBase(protonId, contact, photoHash)
            updatePhotoHash(protonId, null)
            contactMapDao.markClean(protonId, clock())

            UploadResult(pushed = 1, updated = 1)
        } catch (err: HumanVerificationRequiredException) {
            throw err
        } catch (err: CancellationException) {
            throw err
        } catch (err: HttpException) {
            // A contact missing on the server is treated as deleted there, not as a failed upload.
            if (isContactMissing(err)) {
                handleDeletedOnProton(item)
            } else {
                recordSyncFailure(item, err)
            }
        } catch (err: Exception) {
            contactStore.warn { "Contact sync failed: $err" }
            recordSyncFailure(item, err)
        }
    }

    suspend fun pushContact(dto: ContactDto, accountId: Long, account: Account): UploadResult {
        // An existing mapping is left unchanged; only a missing one is created.
        if (contactMapDao.findByProtonId(dto.id) == null) {
            contactMapDao.upsert(ContactMapEntity(dto.id, dto.uid, accountId, 0L, "", true, lastSyncedAt = clock()))
        }
        // The contact starts out with no server labels.
        contactMapDao.setServerLabelIds(dto.id, LabelIdSerializer.encode(emptyList()))
        // Returns NONE without queuing anything, but the mapping row and the cleared labels
        // written above stay in place.
        val row = cardLoader(accountId, dto.id) ?: return UploadResult.NONE
        outboxDao.enqueue(dto.id, 1, ContactFingerprinter.INSTANCE.fingerprint(row), clock())
        // The entry to send is read back from the outbox after queuing, rather than built locally.
        val entry = outboxDao.findLive(dto.id) ?: return UploadResult.NONE
        return processOperation(entry, account, emptyMap())
    }

    fun createOutboxEntry(xContactId: String, timestamp: Long): ContactMapEntity {
        return ContactMapEntity(xContactId, null, timestamp, 0L, "", true, lastSyncedAt = clock())
    }

    companion object {
        /** Items with op 2 younger than this are left out of the progress count. */
        private const val DELETE_STALE_MS = 60L * 60L * 1000L // 1 hour

        /** Quarantine reason for an operation whose contact has no local row. */
        const val HOLE_MESSAGE = "contact not found locally"

        private const val RETRY_BUFFER_MS = 60 * 60 * 1000L

        @JvmStatic
        fun sha256Hex(gc: Photo2): String =
            MessageDigest.getInstance("SHA-256").digest(gc.bytes).joinToString("") { "%02x".format(it) }

        @JvmStatic
        fun checkDeleteResponse(response: BulkDeleteResponse, uid: String) {
            // A missing entry or a missing response is an error; any other status code than 1000
            // is raised as a ProtonApiException.
            val entry = response.responses.firstOrNull { it.id == uid }
                ?: error("delete not acknowledged by Proton")
            val status = entry.response ?: error("delete not acknowledged by Proton")
            if (status.code != 1000) throw ProtonApiException(status.code, null)
        }
    }
}

/** The contact cut to Proton's field limits (AppHelpers.truncate), with what was cut. */
fun Contact.sanitized(): TruncationResult = AppHelpers.truncate(this)

// The names uploadContact, updateContactGroup and the conflict handlers above use for the outbox
// row, the contact, the contact_map row, the card modes and payloads and the merge-base helpers,
// mapped onto the real ones here.
private val OutboxItem.contactUid get() = protonContactId

private val OutboxItem.localId get() = id

private val OutboxItem.state get() = op

private val Contact.id get() = acmeContactId

private val Contact.protonId get() = acmeUid

private val Contact.photoHash get() = serverPhotoHash

private val Contact.basePhotoHash get() = localPhotoHash

private val Contact.cardsJson get() = cards

private fun Contact.copy(
    photo: Photo2? = this.photo,
    photoHash: String?,
    basePhotoHash: String? = localPhotoHash,
    cardsJson: List<*> = cards,
) = copy(photo = photo, serverPhotoHash = photoHash, localPhotoHash = basePhotoHash, cards = cardsJson)

private fun ContactRow.copy(groups: List<Long>) = copy(groupRowIds = groups)

private val ContactMapEntity.syncedFingerprint get() = lastKnownServerPayloadHash

private val ContactMapEntity.contactUid get() = protonContactId

private val ContactDiff.isUnchanged get() = isEmpty()

private fun Function1<Any?, Any?>.process(payload: Any?) = invoke(payload)

private fun ContactFingerprinter.compute(row: ContactRow): String = fingerprint(row)

private suspend fun Dispatcher.Companion.loadMergeBase(store: ItemContent, key: String) = store.loadMergeBase(key)

private suspend fun Dispatcher.Companion.saveMergeBase(store: ItemContent, key: String, contact: Contact, photoHash: String?) =
    store.saveMergeBase(key, contact, photoHash)

private suspend fun CoroutineOwner.reconcileContact(item: OutboxItem, server: Contact, local: Contact) =
    mergeContact(item, local, server)

private suspend fun CoroutineOwner.finishDelete(protonId: String, hash: String?) = updatePhotoHash(protonId, hash)

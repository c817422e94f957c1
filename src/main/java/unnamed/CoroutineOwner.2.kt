package unnamed

import android.accounts.Account
import io.prilerel.core.proton.api.contacts.ContactCard
import io.prilerel.core.proton.api.contacts.ContactCardBundle
import io.prilerel.core.proton.api.contacts.CreateContactsRequest
import io.prilerel.core.proton.api.contacts.ProtonContactsApi
import io.prilerel.core.proton.api.http.ProtonApiException
import io.prilerel.core.storage.db.dao.ContactMapDao
import io.prilerel.core.storage.db.dao.OutboxDao
import java.io.IOException
import java.security.MessageDigest

class CoroutineOwner(
    val api: ProtonContactsApi,
    val cardMapper: CryptoHelper,
    val outboxDao: OutboxDao,
    val contactMapDao: ContactMapDao,
    val accountStore: ResourceHolder,
    val contactCardStore: ny0,
    val contactIdResolver: ThreeArgFunction,
    val cardLoader: ThreeArgFunction,
    val addressLoader: ThreeArgFunction,
    val connectivityMonitor: QuadFunction,
    val contactLoader: ny0,
    val contactGroupStore: ny0,
    val contactDeleteStore: ThreeArgFunction,
    val contactUploadStore: ThreeArgFunction,
    val clock: ItemClickFn,
    val contactStore: ContactStore,
) {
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
        Dispatcher.saveMergeBase(accountStore, contact.id, createdContact, newPhotoHash)
        val freshFingerprint = newCard?.let(ContactFingerprinter::fingerprint)

        if (freshFingerprint != null && freshFingerprint != fingerprint) {
            outboxDao.enqueue(contact.id, kind = 1, dataJson = freshFingerprint, createdAt = clock())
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
            contactLoader(result.contact.id) ?: error("created contact not readable")
        }

    suspend fun processEdit(outboxItem: OutboxItem): EditResult {
        val contactId = outboxItem.contactId
        val store = Dispatcher
        val contact =
            try {
                // A missing contact counts as unchanged. Only a terminal ApiException means GONE;
                // any other is rethrown.
                contactLoader(contactId) ?: return EditResult.UNCHANGED
            } catch (ex: ApiException) {
                if (!ex.classifyTerminal()) throw ex
                return EditResult.GONE
            }

        val payload = store.loadMergeBase(accountStore, contactId)
        val currentSnapshot = store.withDerivedKeys(contact) ?: return EditResult.UNCHANGED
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
        val diff = SnapshotCompanion.diff(payload, normalizedBase)
        if (diff.isEmpty() && photoHash == payload.serverPhotoHash) return EditResult.UNCHANGED

        // Refreshing the merge base makes the next edit diff against this state.
        store.saveMergeBase(accountStore, contactId, contact, contact.localPhotoHash)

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
        outboxDao.deleteIfUnchanged(outboxItem.rowId, outboxItem.status, outboxItem.snapshot)
        val liveContact = cardLoader(currentTimestamp, outboxItem.contactId)
        val combinedHash =
            liveContact?.let(ContactFingerprinter::fingerprint)

        if (combinedHash != null && combinedHash != currentSnapshot) {
            contactStore.info(Entry(outboxItem, 5.toByte()))

            outboxDao.enqueue(
                outboxItem.contactId,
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
        if (existing.status == 2) {
            return SyncOutcome.SKIPPED
        }

        // A row without a target has nothing to update and is dropped.
        if (existing.targetId == null) {
            outboxDao.deleteById(existing.rowId)

            return SyncOutcome.SKIPPED
        }

        // Backdated by one hour
        outboxDao.replaceLive(
            rowId = existing.rowId,
            status = 2,
            data = "",
            createdAt = currentTimestamp - 60 * 60 * 1000L,
        )

        // createdAt is now minus 3,600,000 ms, e.g. 10,000,000 becomes 6,400,000.
        return SyncOutcome.ENQUEUED
    }

}

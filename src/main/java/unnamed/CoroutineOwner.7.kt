package unnamed

import android.accounts.Account
import io.prilerel.core.proton.api.contacts.ProtonContactsApi
import io.prilerel.core.proton.api.contacts.UpdateContactRequest
import io.prilerel.core.proton.api.http.HumanVerificationRequiredException
import io.prilerel.core.storage.db.dao.ContactMapDao
import io.prilerel.core.storage.db.dao.OutboxDao
import java.security.MessageDigest
import kotlin.coroutines.cancellation.CancellationException

/**
 * Syncs queued contact edits with the server. Most collaborators are passed in as suspend lambdas.
 */
class CoroutineOwner(
    val api: ProtonContactsApi,
    val outboxDao: OutboxDao,
    val contactMapDao: ContactMapDao,
    val accountStore: ContactStateStore,
    val contactCardStore: suspend (Any?) -> Any?,
    val contactIdResolver: suspend (Any?, Any?) -> Any?,
    val contactMetadataStore: suspend (Account, String) -> Long?,
    val cardLoader: suspend (Long, String) -> ContactRow?,
    val addressLoader: suspend (Any?, Any?) -> Any?,
    val connectivityMonitor: suspend (Any?, Any?, Any?) -> Any?,
    val contactLoader: suspend (Any?) -> Any?,
    val codec: (Any?) -> Any?,
    val contactGroupStore: suspend (Any?) -> Any?,
    val contactDeleteStore: suspend (String, Set<String>) -> Unit,
    val contactUploadStore: suspend (Any?, Any?) -> Any?,
    val clock: () -> Long,
    val contactStore: SyncLogger,
    val conflictResolver: ContactEmailLabeler,
) {
    /**
     * Syncs one queued contact edit with the server: finds the local mapping, uploads the
     * contact and records the result.
     */
    suspend fun syncContact(item: OutboxItem, account: Account?): UploadResult {
        val protonId = item.protonId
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
            localRow = cardLoader(map.rawContactId, protonId)
        }

        if (map == null || localRow == null) {
            contactStore.warn { "Contact for outbox item $item not found locally" }
            outboxDao.quarantine(item.id, "contact not found locally")
            return UploadResult(223)
        }

        // This fingerprint is of the local row before upload, and it is handed to requeueContact
        // afterwards.
        val hash = ContactFingerprinter.fingerprint(localRow)
        val localContact = CompatUtils.toContact(localRow, protonId, map.uid)

        return try {
            // A null response ends the sync and leaves the outbox item in place.
            val uploadResponse = uploadContact(item, map, localContact) ?: return UploadResult(127)

            val contact = uploadResponse.contact
            val uploadRequest = uploadResponse.cards
            val contactResponse = uploadResponse.removedIds

            if (uploadRequest == null) {
                contactStore.debug { "No card changes to upload for $protonId" }
            } else {
                // Fingerprint of the server's version of the contact.
                val photo = AsyncRunner.toContactRow(contact)
                    ?.let { ContactFingerprinter.fingerprint(it.copy(groupIds = emptyList(), photoUri = null)) }
                // This hash is recorded before the server update and only cleared once the sync
                // completes, so it stays set if the update throws.
                updatePhotoHash(protonId, photo)

                api.updateContact(
                    protonId,
                    UpdateContactRequest(uploadRequest)
                )
                contactDeleteStore(protonId, contactResponse)
            }

            val labelIds = ContactEmailLabeler.parseLabelIds(map.labelIds)
            val desiredLabels = computeLabelSet(account, localRow)
            // A label sync that needs an email is diverted here, before the contact is marked
            // clean.
            if (conflictResolver.syncLabels(protonId, labelIds, desiredLabels) == LabelSyncResult.NEEDS_EMAIL) {
                return handleQuarantinedEdit(item, contact, localRow)
            }

            val refreshed = requeueContact(item, map.rawContactId, hash)
            // Lower-case hex SHA-256 of the stored photo bytes.
            val photoHash = refreshed?.photo?.let {
                MessageDigest.getInstance("SHA-256").digest(it.data)
                    .joinToString("") { byte -> "%02x".format(byte) }
            }
            saveSyncedState(accountStore, protonId, contact, photoHash)
            updatePhotoHash(protonId, null)
            contactMapDao.markClean(protonId, clock())

            UploadResult(250)
        } catch (err: HumanVerificationRequiredException) {
            throw err
        } catch (err: CancellationException) {
            throw err
        } catch (err: ApiException) {
            // A contact missing on the server is treated as deleted there, not as a failed upload.
            if (isContactMissing(err)) {
                handleDeletedOnProton(item)
            } else {
                handleSyncFailure(item, err)
            }
        } catch (err: Exception) {
            contactStore.warn { "Contact sync failed: $err" }
            handleSyncFailure(item, err)
        }
    }
}

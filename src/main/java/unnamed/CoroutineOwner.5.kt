package unnamed

import android.accounts.Account
import io.prilerel.core.proton.api.contacts.ContactDto
import io.prilerel.core.proton.api.http.HumanVerificationRequiredException
import io.prilerel.core.storage.db.dao.ContactMapDao
import io.prilerel.core.storage.db.dao.OutboxDao
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.concurrent.CancellationException

class CoroutineOwner(
    val cardMapper: CryptoHelper,
    val outboxDao: OutboxDao,
    val contactMapDao: ContactMapDao,
    val accountStore: ItemContent,
    val contactCardStore: FlingConfig,
    val contactIdResolver: ContactPropertyStore,
    val cardLoader: ContactPropertyStore,
    val addressLoader: ContactPropertyStore,
    val connectivityMonitor: ContactDeleter,
    val contactLoader: FlingConfig,
    val codec: Invokable,
    val contactDeleteStore: ContactPropertyStore,
    val contactUploadStore: ContactPropertyStore,
    val contactStore: EventLogger,
    val conflictResolver: ContactPropertyType,
) {
    /**
     * Syncs the contact of one outbox operation with the server and returns the upload result.
     */
    suspend fun processOperation(
        op: OutboxItem, account: Account?, contactsById: Map<String, String>?,
    ): UploadResult {
        val uid = op.uid
        val managed = findLocalContactId(uid, contactMapDao)
        val pb = if (managed == null) null else cardLoader.invoke(managed, uid)
        // managed being null also leaves pb null; both cases quarantine.
        if (managed == null || pb == null) {
            // No local row for this operation: quarantine it and report 223.
            outboxDao.quarantine(op.id, HOLE_MESSAGE)
            return UploadResult(223)
        }

        // With a display name the name list must be readable; without one the name
        // is derived from the UID.
        val contactsMapForThis = op.displayName
        val baseNameForCard: String
        if (contactsMapForThis != null) {
            if (contactsById == null) {
                // A named operation is not quarantined here; an unreadable name list goes through
                // handleFailure like any other error.
                return handleFailure(op, IOException("contact list unreadable"))
            }
            baseNameForCard = contactsMapForThis
        } else {
            baseNameForCard = CryptoHelper.nameFromUid(uid)
        }

        val rebuiltVCard = withSignatureHash(
            contactRowToContact(pb, uid, baseNameForCard)
        ).sanitized()

        val contactSyncState = ContactSyncState(op, managed, rebuiltVCard.contact)
        val currentRawFingerprint = ContactFingerprinter.fingerprint(pb)
        return try {
            // contactsById is non-null whenever a display name is set, because of the earlier
            // return.
            val existingId = if (contactsMapForThis != null) contactsById?.get(contactsMapForThis) else null
            val contactSyncResult: ContactSyncResult = if (existingId != null) {
                // A remote contact with this name already exists: reuse it.
                contactStore.log(SyncLogEvent(15, existingId))
                ContactSyncResult(
                    ContactDto(id = existingId, name = baseNameForCard),
                    false,
                )
            } else {
                uploadNewContacts(cardMapper.toCards(rebuiltVCard.contact), baseNameForCard)
            }
            val apiContact = contactSyncResult.apiContact

            val created = fetchCreatedContact(contactSyncResult, contactSyncState)
            // Runs after the remote contact exists, with the fingerprint of the row as read before
            // syncing, so local state can be matched to what was sent.
            withContext(NonCancellableJob) {
                finishSync(contactSyncState, contactSyncResult, created, currentRawFingerprint, account)
            }
            // Only a reused remote contact gets the extra fields applied; a newly uploaded one
            // skips this.
            if (contactSyncResult.reusedExisting) {
                contactDeleteStore.invoke(apiContact.id, rebuiltVCard.extraFields)
            }
            // No account or no groups gives NONE, so the result stays 252.
            val membership = if (account == null || pb.groups.isEmpty()) UploadResult.NONE else {
                pushContact(apiContact, managed, account)
            }
            UploadResult(252).merge(membership)
        } catch (e: HumanVerificationRequiredException) {
            // Human verification must reach the caller instead of being handled as a failure.
            throw e
        } catch (e: CancellationException) {
            // Rethrow so cancellation propagates.
            throw e
        } catch (e: Exception) {
            // Reached only for exceptions not rethrown above; those catch clauses must stay before
            // this one, since both types are Exceptions and would otherwise end here.
            handleFailure(op, e)
        }
    }

    private companion object {
        /** Quarantine reason for an operation whose contact has no local row. */
        const val HOLE_MESSAGE = "contact not found locally"
    }
}

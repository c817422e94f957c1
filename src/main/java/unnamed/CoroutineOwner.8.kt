package unnamed

import android.accounts.Account
import io.prilerel.core.proton.api.contacts.ContactDto
import io.prilerel.core.storage.db.dao.ContactMapDao
import io.prilerel.core.storage.db.dao.OutboxDao

class UploadEngine(
    val packIndex: OutboxDao,
    val contactMapDao: ContactMapDao,
    val cardStore: ContactHandler,
    val cardLoader: CardLoader,
    val contactLoader: ContactHandler,
    val clock: () -> Long,
    val conflictResolver: ConflictResolver,
    val labelIdSerializer: LabelIdSerializer
) {
    suspend fun pushContact(dto: ContactDto, accountId: Long, account: Account): UploadResult {
        // An existing mapping is left unchanged; only a missing one is created.
        if (contactMapDao.findByProtonId(dto.id) == null) {
            contactMapDao.upsert(ContactMapEntity(dto.id, dto.uid, accountId, 0L, "", true, clock(), null))
        }
        // The contact starts out with no server labels.
        contactMapDao.setServerLabelIds(dto.id, LabelIdSerializer.encode(emptyList()))
        // Returns NONE without queuing anything, but the mapping row and the cleared labels
        // written above stay in place.
        val row = cardLoader.load(accountId, dto.id) ?: return UploadResult.NONE
        packIndex.enqueue(dto.id, 1, ContactFingerprinter.fingerprint(row), clock())
        // The entry to send is read back from the outbox after queuing, rather than built locally.
        val entry = packIndex.findLive(dto.id) ?: return UploadResult.NONE
        return sendOutboxEntry(entry, account)
    }

    fun createOutboxEntry(xContactId: String, timestamp: Long): ContactMapEntity {
        return ContactMapEntity(xContactId, null, timestamp, 0L, "", true, clock(), null)
    }
}

/*
 * Turns the outbox rows that are ready to send into the settings screen's list entries, resolving
 * each row's contact id to a raw contact through contact_map and its op number through
 * ChangeOp.of.
 */
package unnamed

import io.prilerel.core.storage.db.dao.ContactMapDao
import io.prilerel.core.storage.db.dao.OutboxDao

/** An outbox row as the settings screen lists it; [detail] is the row's last error. */
data class OutboxEntryRow(val outboxId: Long, val androidRawContactId: Long?, val operation: ChangeOp?, val detail: String?)

/**
 * Lookups run one per row, in listReady's order; a row whose contact has no mapping keeps a null
 * androidRawContactId rather than being dropped.
 */
object OutboxUtils {
    /**
     * The rows still to be sent, oldest first, each with the raw contact its contact is mapped to
     * (null when unmapped). Quarantined rows are left out; the screen lists them apart.
     */
    suspend fun outboxEntryRows(outboxDao: OutboxDao, contactMapDao: ContactMapDao): List<OutboxEntryRow> =
        outboxDao.listReady(Long.MAX_VALUE).map { item ->
            OutboxEntryRow(
                item.id,
                contactMapDao.findByProtonId(item.protonContactId)?.androidRawContactId,
                ChangeOp.of(item.op),
                item.lastError,
            )
        }
}

package unnamed

import android.accounts.Account
import io.prilerel.core.proton.api.contacts.BulkDeleteRequest
import io.prilerel.core.proton.api.contacts.ProtonContactsApi
import io.prilerel.core.proton.api.http.HumanVerificationRequiredException
import io.prilerel.core.storage.db.dao.ContactMapDao
import io.prilerel.core.storage.db.dao.OutboxDao
import java.io.IOException
import java.util.concurrent.CancellationException

class CoroutineOwner(
    val api: ProtonContactsApi,
    val cardMapper: CryptoHelper,
    val outboxDao: OutboxDao,
    val contactMapDao: ContactMapDao,
    val accountStore: ResourceHolder,
    val addressLoader: ThreeArgFunction,
    val contactLookup: ThreeArgFunction,
    val connectivityMonitor: QuadFunction,
    val mappingLookup: ThreeArgFunction,
    val clock: () -> Long,
    val contactStore: SyncLogger,
    val conflictResolver: ContactEmailLabeler,
) {
    companion object {

        private const val RETRY_BUFFER_MS = 60 * 60 * 1000L
    }

    // ── Delete ───────────────────────────────────────────────────────────

    suspend fun deleteContactOperation(
        cb: OutboxItem,
        account: Account?,
    ): UploadResult {
        val now = clock()
        // Deletes wait one hour after the item's timestamp. With timestamp 1,000 ms, nothing runs
        // until now reaches 3,601,000; until then 191 is returned and the outbox row is kept.
        if (cb.timestamp + RETRY_BUFFER_MS > now) {
            return UploadResult(191)
        }

        val acct = account
        // If the lookup finds this contact id under the account, the delete is dropped: the row is
        // removed and Success returned with no server call.
        if (acct != null && addressLoader.existsById(acct, cb.contactId)) {
            SyncLogger.logInfo(contactStore, SyncErrorEvent(cb, 1))
            outboxDao.deleteById(cb.id)
            return UploadResult.Success
        }
        return try {
            when (processEdit(cb)) {
                EditState.ReadFailed -> {
                    SyncLogger.logInfo(contactStore, SyncErrorEvent(cb, 2))
                    contactMapDao.deleteByProtonId(cb.contactId)
                    outboxDao.deleteById(cb.id)
                    UploadResult(246)
                }
                EditState.Unmapped -> handleEditedAfterDelete(cb)
                EditState.Mapped -> {
                    val del = api.deleteContacts(BulkDeleteRequest(singleItemList(cb.contactId)))
                    checkDeleteResponse(del, cb.contactId)
                    // The mapping and row are cleared only after checkDeleteResponse returns; if
                    // it throws, handleError decides what happens.
                    contactMapDao.deleteByProtonId(cb.contactId)
                    outboxDao.deleteById(cb.id)
                    UploadResult(246)
                }
            }
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (e: HumanVerificationRequiredException) {
            throw e
        } catch (e: Exception) {
            handleError(cb, e)
        }
    }

    suspend fun processOperation(
        cb: OutboxItem,
        account: Account?,
        ctx: Map<String, String>?,
    ): UploadResult {
        return when (cb.opType) {
            0 -> createContact(cb, account, ctx)
            1, 3 -> syncContact(cb, account)
            2 -> {
                if (dependency(false, cb.contactId, "local-")) deleteMappedContact(cb, ctx)
                else deleteContactOperation(cb, account)
            }
            else -> {
                SyncLogger.logWarning(contactStore, SyncErrorEvent(cb, 6))
                val reason = "unknown op_type=${cb.opType}"
                // Unknown op types are quarantined rather than deleted, so the row stays in the
                // outbox.
                outboxDao.quarantine(cb.id, reason)
                UploadResult(223)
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
            ?: return handleError(cb, IOException("contact list unreadable"))

        // With no localKey or no map entry, no server call is made, but the mapping and row are
        // still removed and Success returned.
        val protonId = cb.localKey?.let { map[it] }
        return try {
            if (protonId != null) {
                val del = api.deleteContacts(BulkDeleteRequest(singleItemList(protonId)))
                checkDeleteResponse(del, protonId)
                SyncLogger.logInfo(contactStore, SyncLogEvent(19, protonId))
            }
            contactMapDao.deleteByProtonId(cb.contactId)
            outboxDao.deleteById(cb.id)
            if (protonId == null) UploadResult.Success else UploadResult(246)
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (e: HumanVerificationRequiredException) {
            throw e
        } catch (e: Exception) {
            handleError(cb, e)
        }
    }
}

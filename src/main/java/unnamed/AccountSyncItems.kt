package unnamed

/** What the settings screen lists and shows, as [AccountSyncController] loads it. */

/** The outcome of "sync now" or sign-out: a message to show, or a failure code. */
sealed class SyncResult

data class SyncSuccess(val message: String?) : SyncResult()

data class SyncFailure(val code: String) : SyncResult()

/** A contact in conflict; [reason] is the stored note without its "conflict: " prefix. */
data class ConflictEntry(
    val protonContactId: String,
    val name: String?,
    val reason: String?,
    val isDeletedOnProton: Boolean,
    val isDeletedLocally: Boolean,
    val isEditedOnProtonAfterLocalDelete: Boolean,
)

/** Last sync time, the attention message when the last sync needs the user, queued changes. */
data class VerificationStatus(val lastSyncedAt: Long?, val attention: String?, val pendingCount: Int, val lastRunAt: Long?)

data class OutboxCounts(val pending: Int, val quarantined: Int)

/** A delete queued for Proton; [outboxId] is its outbox row. */
data class PendingDelete(val outboxId: Long, val protonId: String, val name: String?)

/** Live contacts and how many of them have a card whose signature did not verify. */
data class ContactCounts(val live: Int, val unverified: Int)

/** A contact whose fields were shortened or trimmed to fit Proton's limits. */
data class AccountSpec(val protonContactId: String, val name: String?, val state: AdjustmentType, val androidRawId: Long?)

/** Thrown when the contacts permission needed for a change is not granted. */
class MissingPermissionException(permission: String) : SecurityException("missing permission $permission")

enum class OutboxEntryOperation {
    CREATE,
    UPDATE,
    DELETE,
    UNKNOWN,
}

/** A queued change for Proton, with the display name of its raw contact when it has one. */
data class OutboxEntry(
    val outboxId: Long,
    val name: String?,
    val operation: OutboxEntryOperation,
    val detail: String?,
    val androidRawContactId: Long?,
)

/** A contact with a card whose signature did not verify. */
data class UnverifiedContactItem(val androidRawContactId: Long, val email: String?, val name: String?, val updatedAt: Long)

/**
 * A live contact whose card signature did not verify, as [ContactSyncHelper.listUnverifiedContacts]
 * reads it from contact_map: its raw contact, an email when one is known, and its last sync time.
 */
data class UnverifiedContact(val androidRawContactId: Long, val email: String?, val updatedAt: Long)

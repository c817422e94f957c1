package unnamed

/**
 * The last sync as stored in prefs and the database, read by [ContactSyncHelper.getSyncStatus].
 * Times are epoch milliseconds, null when never recorded; [reason] is the stored
 * "last_sync_error_code", and any stored code means the account [needsAttention].
 */
data class SyncStatus(
    val liveCount: Int,
    val unverifiedCount: Int,
    val lastSyncedAt: Long?,
    val lastRunAt: Long?,
    val pendingCount: Int,
    val quarantinedCount: Int,
    val needsAttention: Boolean,
    val reason: String?,
    val failedContacts: Int,
)

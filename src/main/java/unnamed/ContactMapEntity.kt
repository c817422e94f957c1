package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of contact_map: a Proton contact and the Android raw contact it is synced with. The
 * constructor takes the columns in table order, which ContactMapDao_Impl's row readers rely on.
 */
@Entity(tableName = "contact_map")
data class ContactMapEntity(
    // The real Proton id, or "local-<rawId>" for a contact not uploaded yet.
    @PrimaryKey @ColumnInfo(name = "proton_contact_id") val protonContactId: String,
    @ColumnInfo(name = "proton_uid") val protonUid: String?,
    @ColumnInfo(name = "android_raw_contact_id") val androidRawContactId: Long,
    // 0 forces the next pull to fetch the contact again.
    @ColumnInfo(name = "modify_time") val modifyTime: Long,
    // Fingerprint of the local row as last synced; '' forces a fetch.
    @ColumnInfo(name = "content_hash") val contentHash: String,
    @ColumnInfo(name = "is_verified") val isVerified: Boolean,
    @ColumnInfo(name = "deleted") val deleted: Boolean = false,
    // 0 clean, 3 conflict (last_error then holds the note).
    @ColumnInfo(name = "sync_status") val syncStatus: Int = 0,
    @ColumnInfo(name = "last_error") val lastError: String? = null,
    @ColumnInfo(name = "last_synced_at") val lastSyncedAt: Long,
    @ColumnInfo(name = "last_known_server_payload_hash") val lastKnownServerPayloadHash: String? = null,
    // The encrypted merge base.
    @ColumnInfo(name = "last_known_server_payload") val lastKnownServerPayload: ByteArray? = null,
    // Comma-separated Proton label ids.
    @ColumnInfo(name = "server_label_ids") val serverLabelIds: String? = null,
    @ColumnInfo(name = "pending_push_hash") val pendingPushHash: String? = null,
)

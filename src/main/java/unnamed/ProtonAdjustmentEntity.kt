package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * One row of proton_adjustment: a change the sanitiser made to a contact before upload (kind is a
 * TruncationKind name). createdAt comes first in the constructor, as ProtonAdjustmentDao_Impl
 * calls it; a contact has one row per kind.
 */
@Entity(tableName = "proton_adjustment", primaryKeys = ["proton_contact_id", "kind"])
data class ProtonAdjustmentEntity(
    @ColumnInfo(name = "created_at") val createdAt: Long,
    @ColumnInfo(name = "proton_contact_id") val protonContactId: String,
    @ColumnInfo(name = "kind") val kind: String,
)

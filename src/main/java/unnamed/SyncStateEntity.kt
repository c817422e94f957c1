package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** One row of sync_state: when an account was last fully and incrementally pulled. */
@Entity(tableName = "sync_state")
data class SyncStateEntity(
    @PrimaryKey @ColumnInfo(name = "account_name") val accountName: String,
    @ColumnInfo(name = "last_full_sync_at") val lastFullSyncAt: Long,
    @ColumnInfo(name = "last_incremental_sync_at") val lastIncrementalSyncAt: Long,
    // The Total the server reported on the last pull.
    @ColumnInfo(name = "last_known_total") val lastKnownTotal: Int,
)

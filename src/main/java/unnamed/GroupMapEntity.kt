package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** One row of group_map: a Proton contact label and the Android group it is mirrored to. */
@Entity(tableName = "group_map")
data class GroupMapEntity(
    @PrimaryKey @ColumnInfo(name = "proton_label_id") val protonLabelId: String,
    @ColumnInfo(name = "android_group_id") val androidGroupId: Long,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "modify_time") val modifyTime: Long,
)

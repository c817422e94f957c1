/*
 * A Room database over five tables at schema version 7. TABLES holds the version-7 columns as SQL
 * fragments, and createTableSql renders one table from them. Every MIGRATION step runs the same
 * catch-up, which compares the file's real tables and columns with TABLES. Room runs the steps in
 * sequence when it opens an older file, so the first step already adds everything missing. A file
 * at version 3 is completed by the step from 3 to 4, and the steps from 4 up to 7 then find
 * nothing to add.
 */
package io.prilerel.core.storage.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import io.prilerel.core.storage.db.dao.ContactMapDao
import io.prilerel.core.storage.db.dao.GroupMapDao
import io.prilerel.core.storage.db.dao.OutboxDao
import io.prilerel.core.storage.db.dao.ProtonAdjustmentDao
import io.prilerel.core.storage.db.dao.SyncStateDao
import unnamed.ContactMapEntity
import unnamed.GroupMapEntity
import unnamed.OutboxItem
import unnamed.ProtonAdjustmentEntity
import unnamed.SyncStateEntity

/** prilerel.db, the sync's own state. Room finds PrilerelDatabase_Impl by name when it builds this. */
@Database(
    entities = [
        ContactMapEntity::class, GroupMapEntity::class, SyncStateEntity::class, OutboxItem::class,
        ProtonAdjustmentEntity::class,
    ],
    version = 7,
)
abstract class PrilerelDatabase : RoomDatabase() {
    /**
     * Room supplies each DAO, bound to this database.
     */
    abstract fun contactMapDao(): ContactMapDao
    abstract fun groupMapDao(): GroupMapDao
    abstract fun syncStateDao(): SyncStateDao
    abstract fun outboxDao(): OutboxDao
    abstract fun protonAdjustmentDao(): ProtonAdjustmentDao

    /**
     * linkedMapOf keeps this order, so migrations visit and create the tables as listed. Each
     * column entry starts with its name in backquotes, which the migration parses, and works both
     * as a CREATE TABLE column and as an ADD COLUMN clause. Key clauses must start with PRIMARY
     * KEY so the migration skips them.
     */
    companion object {
        /** The version 7 tables: each one's columns, then its primary key clause. */
        @JvmField
        val TABLES: Map<String, List<String>> = linkedMapOf(
            "contact_map" to listOf(
                "`proton_contact_id` TEXT NOT NULL", "`proton_uid` TEXT", "`android_raw_contact_id` INTEGER NOT NULL",
                "`modify_time` INTEGER NOT NULL", "`content_hash` TEXT NOT NULL", "`is_verified` INTEGER NOT NULL",
                "`deleted` INTEGER NOT NULL", "`sync_status` INTEGER NOT NULL", "`last_error` TEXT",
                "`last_synced_at` INTEGER NOT NULL", "`last_known_server_payload_hash` TEXT",
                "`last_known_server_payload` BLOB", "`server_label_ids` TEXT", "`pending_push_hash` TEXT",
                "PRIMARY KEY(`proton_contact_id`)",
            ),
            "group_map" to listOf(
                "`proton_label_id` TEXT NOT NULL", "`android_group_id` INTEGER NOT NULL", "`name` TEXT NOT NULL",
                "`modify_time` INTEGER NOT NULL", "PRIMARY KEY(`proton_label_id`)",
            ),
            "sync_state" to listOf(
                "`account_name` TEXT NOT NULL", "`last_full_sync_at` INTEGER NOT NULL",
                "`last_incremental_sync_at` INTEGER NOT NULL", "`last_known_total` INTEGER NOT NULL",
                "PRIMARY KEY(`account_name`)",
            ),
            "outbox" to listOf(
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL", "`proton_contact_id` TEXT NOT NULL",
                "`op` INTEGER NOT NULL", "`payload` TEXT NOT NULL", "`created_at` INTEGER NOT NULL",
                "`attempts` INTEGER NOT NULL", "`next_attempt_at` INTEGER NOT NULL", "`last_error` TEXT",
                "`quarantined` INTEGER NOT NULL",
            ),
            "proton_adjustment" to listOf(
                "`created_at` INTEGER NOT NULL", "`proton_contact_id` TEXT NOT NULL", "`kind` TEXT NOT NULL",
                "PRIMARY KEY(`proton_contact_id`, `kind`)",
            ),
        )

        /** CREATE TABLE IF NOT EXISTS for one table of [TABLES]. */
        @JvmStatic
        fun createTableSql(table: String): String =
            "CREATE TABLE IF NOT EXISTS `" + table + "` (" + TABLES.getValue(table).joinToString(", ") + ")"

        /**
         * The steps of the schema's history are not recorded anywhere, so every step brings the
         * file to version 7 the same way: a missing table is created and a missing column added
         * (NOT NULL ones with a zero default). Rows already there stay.
         */
        private fun upgradeStep(from: Int) = object : Migration(from, from + 1) {
            override fun migrate(connection: SQLiteConnection) {
                for ((table, columns) in TABLES) {
                    val present = HashSet<String>()
                    connection.prepare("PRAGMA table_info(`" + table + "`)").use { statement ->
                        while (statement.step()) present.add(statement.getText(1))
                    }
                    if (present.isEmpty()) {
                        // A new table gets its full definition, keys included, so its columns need
                        // no further check.
                        connection.execSQL(createTableSql(table))
                        continue
                    }
                    for (column in columns) {
                        // "`last_error` TEXT" gives last_error. The name of a key clause is parsed
                        // too, but the next check discards it.
                        val name = column.substringAfter('`').substringBefore('`')
                        if (column.startsWith("PRIMARY KEY") || name in present) continue
                        // SQLite refuses to add a NOT NULL column without a non-null default.
                        // "`content_hash` TEXT NOT NULL" gets DEFAULT ''. "`is_verified` INTEGER
                        // NOT NULL" gets DEFAULT 0, so existing rows read as unverified. The
                        // nullable "`last_error` TEXT" gets no default and stays null in old rows.
                        val default = when {
                            !column.endsWith("NOT NULL") -> ""
                            column.contains(" TEXT ") -> " DEFAULT ''"
                            else -> " DEFAULT 0"
                        }
                        connection.execSQL("ALTER TABLE `" + table + "` ADD COLUMN " + column + default)
                    }
                }
            }
        }

        /**
         * Room needs one step for each version pair between the file's version and 7; all six run
         * the same catch-up.
         */
        @JvmField val MIGRATION_1_2: Migration = upgradeStep(1)
        @JvmField val MIGRATION_2_3: Migration = upgradeStep(2)
        @JvmField val MIGRATION_3_4: Migration = upgradeStep(3)
        @JvmField val MIGRATION_4_5: Migration = upgradeStep(4)
        @JvmField val MIGRATION_5_6: Migration = upgradeStep(5)
        @JvmField val MIGRATION_6_7: Migration = upgradeStep(6)
    }
}

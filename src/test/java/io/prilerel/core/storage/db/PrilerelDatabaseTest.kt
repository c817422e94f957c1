/*
 * Exercises PrilerelDatabase as a file on disk. Rows written through every DAO must survive a
 * close and reopen. The outbox must keep at most one live row per contact through enqueue,
 * back-off and quarantine. A file left at schema version 6 must open through the migration chain
 * with its rows intact. Every test goes through open() with the same file name, so a reopen reads
 * what the earlier handle wrote, and each handle is closed before the next one opens.
 */
package io.prilerel.core.storage.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ContactMapEntity
import unnamed.EnqueueResult
import unnamed.GroupMapEntity
import unnamed.ProtonAdjustmentEntity
import unnamed.SyncStateEntity

@RunWith(RobolectricTestRunner::class)
class PrilerelDatabaseTest {
    /**
     * This is Robolectric's application context, and the database file lives in its database
     * directory, which the version 6 test writes to directly.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    /** Built the way ContactSyncHelper builds it. */
    private fun open(): PrilerelDatabase =
        Room.databaseBuilder(context.applicationContext, PrilerelDatabase::class.java, "prilerel.db")
            .addMigrations(
                PrilerelDatabase.MIGRATION_1_2, PrilerelDatabase.MIGRATION_2_3, PrilerelDatabase.MIGRATION_3_4,
                PrilerelDatabase.MIGRATION_4_5, PrilerelDatabase.MIGRATION_5_6, PrilerelDatabase.MIGRATION_6_7,
            )
            .build()

    @Test
    fun rowsWrittenThroughTheDaosReadBackAfterReopening() = runBlocking {
        val db = open()
        val contacts = db.contactMapDao()
        // p1 is verified and has a protonUid, while p2 is unverified and has none. These rows
        // later give countUnverified 1 and maxLastSyncedAt 200.
        contacts.upsert(ContactMapEntity("p1", "uid-1", 11L, 5L, "v4:a", true, lastSyncedAt = 100L))
        contacts.upsert(ContactMapEntity("p2", null, 12L, 6L, "v4:b", false, lastSyncedAt = 200L))
        contacts.setMergeBase("p1", byteArrayOf(1, 2, 3))
        contacts.markConflict("p2", "conflict: no merge base")
        db.groupMapDao().upsert(GroupMapEntity("label-1", 7L, "Friends", 9L))
        // The trailing 3 is the value read back as lastKnownTotal.
        db.syncStateDao().upsert(SyncStateEntity("me@example.org", 1L, 2L, 3))
        // The entity with the larger first value, 20 for p2, must be listed before the one with 10
        // for p1.
        db.protonAdjustmentDao().upsert(
            listOf(ProtonAdjustmentEntity(10L, "p1", "NAME_SHORTENED"), ProtonAdjustmentEntity(20L, "p2", "EMAIL_TRIMMED")),
        )
        // Closing before reopening means every assertion below reads from the file, not from this
        // instance.
        db.close()

        val again = open()
        val reopened = again.contactMapDao()
        assertEquals("uid-1", reopened.findByRawContactId(11L)!!.protonUid)
        assertEquals(listOf<Byte>(1, 2, 3), reopened.mergeBase("p1")!!.toList())
        assertEquals(listOf("p2"), reopened.listConflicts().map { it.protonContactId })
        assertEquals(1, reopened.countUnverified())
        assertEquals(200L, reopened.maxLastSyncedAt())
        assertEquals("Friends", again.groupMapDao().findByLabelId("label-1").name)
        assertEquals(3, again.syncStateDao().get("me@example.org").lastKnownTotal)
        // Newest first.
        assertEquals(listOf("p2", "p1"), again.protonAdjustmentDao().listAll().map { it.protonContactId })
        // After both rows are deleted by their Proton ids, countLive falls to 0.
        reopened.deleteByProtonIds(listOf("p1", "p2"))
        assertEquals(0, reopened.countLive())
        again.close()
    }

    @Test
    fun outboxKeepsOneLiveRowPerContact() = runBlocking {
        val db = open()
        val outbox = db.outboxDao()
        // The first enqueue for a contact inserts a row. Repeating the same op and payload changes
        // nothing and reports ALREADY_QUEUED.
        assertEquals(EnqueueResult.INSERTED, outbox.enqueue("local-5", 0, "v4:a", 1L))
        assertEquals(EnqueueResult.ALREADY_QUEUED, outbox.enqueue("local-5", 0, "v4:a", 2L))
        // An edit before the create went out is still a create, with the new content.
        assertEquals(EnqueueResult.REPLACED, outbox.enqueue("local-5", 1, "v4:b", 3L))
        val live = outbox.findLive("local-5")!!
        assertEquals(0, live.op)
        assertEquals("v4:b", live.payload)
        // There is still one pending row after three enqueues, because the later two reused the
        // live row.
        assertEquals(1, outbox.countPending())

        // A failed send waits out its back-off before it is ready again.
        outbox.recordFailure(live.id, 1, "network error", 1_000L)
        assertEquals(emptyList<Long>(), outbox.listReady(999L).map { it.id })
        assertEquals(listOf(live.id), outbox.listReady(1_000L).map { it.id })

        // A quarantined row no longer counts as live. A later enqueue for the same contact is
        // BLOCKED instead of creating a fresh row, and countQuarantined reports the held row.
        outbox.quarantine(live.id, "contact not found locally")
        assertNull(outbox.findLive("local-5"))
        assertEquals(EnqueueResult.BLOCKED, outbox.enqueue("local-5", 1, "v4:c", 4L))
        assertEquals(1, outbox.countQuarantined())
        db.close()
    }

    @Test
    fun olderFileKeepsItsRowsAndGainsTheNewColumnsAndTables() = runBlocking {
        // A version 6 file whose contact_map lacks pending_push_hash and that has no outbox yet.
        val file = context.getDatabasePath("prilerel.db")
        // mkdirs is needed because the database directory may not exist before anything has opened
        // a database in this run.
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            // The columns are written out in order because the INSERT below supplies its values by
            // position, without naming the columns.
            execSQL(
                "CREATE TABLE contact_map (proton_contact_id TEXT NOT NULL PRIMARY KEY, proton_uid TEXT, " +
                    "android_raw_contact_id INTEGER NOT NULL, modify_time INTEGER NOT NULL, content_hash TEXT NOT NULL, " +
                    "is_verified INTEGER NOT NULL, deleted INTEGER NOT NULL, sync_status INTEGER NOT NULL, last_error TEXT, " +
                    "last_synced_at INTEGER NOT NULL, last_known_server_payload_hash TEXT, last_known_server_payload BLOB, " +
                    "server_label_ids TEXT)",
            )
            execSQL("INSERT INTO contact_map VALUES ('p1', 'uid-1', 11, 5, 'v4:a', 1, 0, 0, NULL, 100, NULL, NULL, 'L1')")
            // SQLite's user version is what Room reads to pick migrations, so setting it to 6
            // makes the next open run MIGRATION_6_7 on this file.
            version = 6
            close()
        }

        val db = open()
        val row = db.contactMapDao().findByProtonId("p1")!!
        // The old label ids survive the upgrade, and the added pending_push_hash column reads back
        // as null for a row written before it existed.
        assertEquals("L1", row.serverLabelIds)
        assertNull(row.pendingPushHash)
        // An enqueue that returns INSERTED shows the migration created the outbox table.
        assertEquals(EnqueueResult.INSERTED, db.outboxDao().enqueue("p1", 1, "v4:b", 1L))
        db.close()
    }
}

/*
 * Fills an in-memory Room database with one mapped contact, a pending and a quarantined outbox
 * entry and two adjustments, then checks what the two list builders return.
 */
package unnamed

import androidx.room.Room
import io.prilerel.core.storage.db.PrilerelDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The main screen's outbox and adjustment lists as read from prilerel.db. */
@RunWith(RobolectricTestRunner::class)
class MainScreenListsTest {
    @Test
    fun listsCarryEachContactsRawContactAndLeaveOutWhatTheyCannotShow() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PrilerelDatabase::class.java).build()
        // p1 maps to raw contact 11, the id both expected rows carry; p2 gets no mapping.
        db.contactMapDao().upsert(ContactMapEntity("p1", null, 11L, 5L, "v4:a", true, lastSyncedAt = 100L))
        db.outboxDao().enqueue("p1", 1, "v4:b", 50L)
        db.outboxDao().enqueue("p2", 2, "", 60L)
        // The id is read while the entry is still live, before quarantine() sets it apart.
        val refused = db.outboxDao().findLive("p2")!!.id
        db.outboxDao().quarantine(refused, "HTTP 422")
        // Only the first entry's kind is expected back; the second is the unknown kind left out
        // below.
        db.protonAdjustmentDao().upsert(
            listOf(ProtonAdjustmentEntity(10L, "p1", "NAME_SHORTENED"), ProtonAdjustmentEntity(20L, "p1", "NO_SUCH_KIND")),
        )

        // The quarantined delete is listed apart, not with the changes still to be sent.
        assertEquals(listOf(OutboxEntryRow(1L, 11L, ChangeOp.UPDATE, null)), OutboxUtils.outboxEntryRows(db.outboxDao(), db.contactMapDao()))
        // A kind this version does not know is skipped.
        assertEquals(
            listOf(ProtonAdjustmentRef("p1", 11L, AdjustmentType.NAME_SHORTENED, 10L)),
            ConflictContactMapping.loadProtonContactMap(db.protonAdjustmentDao(), db.contactMapDao()),
        )
        db.close()
    }
}

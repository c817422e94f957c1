/*
 * Seeds an in-memory Room database with two contact rows, marks both as conflicts, and resolves
 * them through recordConflict with the outbox passed in. Passing false for p1 keeps this phone's
 * side. Passing true for p2 keeps the server side. The queued edit for p2 is enqueued before
 * resolution, so the test can show that keeping the server side drops it.
 */
package io.prilerel.core.storage.db

import androidx.room.Room
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ContactMapEntity

/** Resolving a sync conflict from the main screen (ContactMapDao.recordConflict). */
@RunWith(RobolectricTestRunner::class)
class ConflictResolutionTest {
    @Test
    fun keepingEitherSideClearsTheConflictAndQueuesWhatThatSideNeeds() = runBlocking {
        // The database is in memory, so each run starts empty and nothing outlives db.close().
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PrilerelDatabase::class.java).build()
        val contacts = db.contactMapDao()
        val outbox = db.outboxDao()
        contacts.upsert(ContactMapEntity("p1", null, 11L, 5L, "v4:local", true, lastSyncedAt = 100L))
        contacts.upsert(ContactMapEntity("p2", null, 12L, 6L, "v4:other", true, lastSyncedAt = 100L))
        contacts.markConflict("p1", "conflict: fullName")
        contacts.markConflict("p2", "conflict: fullName")
        outbox.enqueue("p2", 1, "v4:edited", 50L)

        // Both calls use the same time, 200, and the order between them does not matter because
        // they touch different contacts.
        contacts.recordConflict(outbox, "p1", false, 200L)
        contacts.recordConflict(outbox, "p2", true, 200L)

        assertEquals(emptyList<String>(), contacts.listConflicts().map { it.protonContactId })
        // This phone's side goes out as an update sent without merging.
        assertEquals(listOf(3 to "v4:local"), outbox.findByContact("p1").map { it.op to it.payload })
        // Proton's side: the local edit is dropped and the next pull fetches the contact again.
        assertEquals(emptyList<Any>(), outbox.findByContact("p2"))
        // findByProtonId still returns p2, so keeping the server side leaves the mapping row in
        // place and changes only its hash.
        assertEquals("", contacts.findByProtonId("p2")!!.contentHash)
        db.close()
    }
}

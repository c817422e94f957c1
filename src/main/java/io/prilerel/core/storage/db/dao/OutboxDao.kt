/*
 * A Room DAO over outbox. enqueue keeps at most one live row per contact, and listReady yields the
 * live rows whose next_attempt_at has come. deleteIfUnchanged, recordFailure or quarantine then
 * settles a row after an attempt. A quarantined row leaves every live query and blocks enqueue for
 * its contact until deleteByContact removes it.
 */
package io.prilerel.core.storage.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import unnamed.EnqueueResult
import unnamed.OutboxItem

/**
 * outbox: local changes waiting to go to Proton. A contact has at most one live (not quarantined)
 * row, which enqueue keeps up to date.
 */
@Dao
interface OutboxDao {

    /**
     * Queues op for the contact. An identical live row makes this a no-op, another live row is
     * rewritten in place (a create not yet sent stays a create), and a quarantined row for the
     * contact blocks new rows until the user has dealt with it.
     */
    @Transaction
    suspend fun enqueue(protonContactId: String, op: Int, payload: String, createdAt: Long): EnqueueResult {
        // Checked first: any quarantined row blocks, even when a live row also exists, and nothing
        // is written.
        if (findByContact(protonContactId).any { it.quarantined }) return EnqueueResult.BLOCKED
        val live = findLive(protonContactId)
        if (live == null) {
            insert(OutboxItem(protonContactId = protonContactId, op = op, payload = payload, createdAt = createdAt))
            return EnqueueResult.INSERTED
        }
        // Nothing changes, not even created_at.
        if (live.op == op && live.payload == payload) return EnqueueResult.ALREADY_QUEUED
        // For example, a live op 0 with payload h1, followed by enqueue of op 1 with h2, leaves op
        // 0 with h2. The row keeps its id, and with it its place in listReady's order. It also
        // keeps its attempts and next_attempt_at.
        replaceLive(live.id, if (live.op == 0 && op == 1) 0 else op, payload, createdAt)
        return EnqueueResult.REPLACED
    }

    @Insert
    suspend fun insert(item: OutboxItem): Long

    /**
     * The newest live row when several exist; null when there is none.
     */
    @Query("SELECT * FROM outbox WHERE proton_contact_id = :protonContactId AND quarantined = 0 ORDER BY id DESC LIMIT 1")
    suspend fun findLive(protonContactId: String): OutboxItem?

    @Query("SELECT * FROM outbox WHERE proton_contact_id = :protonContactId ORDER BY id")
    suspend fun findByContact(protonContactId: String): List<OutboxItem>

    /**
     * Ordered by id, so by first insert; a next_attempt_at still in the future holds a row back.
     */
    @Query("SELECT * FROM outbox WHERE quarantined = 0 AND next_attempt_at <= :now ORDER BY id")
    suspend fun listReady(now: Long): List<OutboxItem>

    @Query("UPDATE outbox SET op = :op, payload = :payload, created_at = :createdAt WHERE id = :rowId")
    suspend fun replaceLive(rowId: Long, op: Int, payload: String, createdAt: Long)

    @Query("DELETE FROM outbox WHERE id = :id")
    suspend fun deleteById(id: Long)

    /** Leaves the row if it was rewritten after it was read, so a newer change is not lost. */
    @Query("DELETE FROM outbox WHERE id = :id AND op = :op AND payload = :payload")
    suspend fun deleteIfUnchanged(id: Long, op: Int, payload: String)

    @Query("DELETE FROM outbox WHERE proton_contact_id = :protonContactId")
    suspend fun deleteByContact(protonContactId: String)

    /**
     * The row keeps its op and payload; only the flag and the reason change.
     */
    @Query("UPDATE outbox SET quarantined = 1, last_error = :reason WHERE id = :id")
    suspend fun quarantine(id: Long, reason: String)

    /**
     * attempts is set, not incremented, so the caller passes the new count.
     */
    @Query("UPDATE outbox SET attempts = :attempts, last_error = :error, next_attempt_at = :nextAttemptAt WHERE id = :id")
    suspend fun recordFailure(id: Long, attempts: Int, error: String, nextAttemptAt: Long)

    /** Deletes still waiting to go out, oldest first. */
    @Query("SELECT * FROM outbox WHERE op = 2 AND quarantined = 0 ORDER BY id")
    suspend fun listPendingDeletes(): List<OutboxItem>

    @Query("SELECT COUNT(*) FROM outbox WHERE quarantined = 0")
    suspend fun countPending(): Int

    @Query("SELECT COUNT(*) FROM outbox WHERE quarantined = 1")
    suspend fun countQuarantined(): Int

    /** Changes Proton refused for good, oldest first. */
    @Query("SELECT * FROM outbox WHERE quarantined = 1 ORDER BY id")
    suspend fun listQuarantined(): List<OutboxItem>
}

/*
 * A Room DAO over contact_map, keyed by proton_contact_id. deleted = 1 soft-deletes a row, which
 * then drops out of every live query. sync_status is 0 after markClean or resolveConflict and 3
 * after markConflict. markConflict's last_error text is what recordConflict later reads to choose
 * the outbox op. recordConflict runs in one transaction together with the OutboxDao writes it
 * makes.
 */
package io.prilerel.core.storage.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import unnamed.ContactMapEntity

/** contact_map: which Proton contact each Android raw contact is synced with, and its sync state. */
@Dao
interface ContactMapDao {

    /**
     * REPLACE deletes any row with the same key and inserts the given one, so every column comes
     * from row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(row: ContactMapEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(rows: List<ContactMapEntity>)

    @Query("SELECT * FROM contact_map WHERE android_raw_contact_id = :androidRawContactId")
    suspend fun findByRawContactId(androidRawContactId: Long): ContactMapEntity?

    @Query("SELECT * FROM contact_map WHERE proton_contact_id = :uid")
    suspend fun findByProtonId(uid: String): ContactMapEntity?

    @Query("SELECT * FROM contact_map WHERE proton_uid = :uid LIMIT 1")
    suspend fun findByProtonUid(uid: String): ContactMapEntity?

    @Query("SELECT * FROM contact_map WHERE deleted = 0")
    suspend fun listLive(): List<ContactMapEntity>

    @Query("SELECT proton_contact_id FROM contact_map WHERE deleted = 0")
    suspend fun listLiveProtonIds(): List<String>

    /**
     * Null both when no row matches and when the stored payload is null.
     */
    @Query("SELECT last_known_server_payload FROM contact_map WHERE proton_contact_id = :uid")
    suspend fun mergeBase(uid: String): ByteArray?

    @Query("UPDATE contact_map SET last_known_server_payload = :payload WHERE proton_contact_id = :uid")
    suspend fun setMergeBase(uid: String, payload: ByteArray?)

    @Query("UPDATE contact_map SET server_label_ids = :labelCsv WHERE proton_contact_id = :uid")
    suspend fun setServerLabelIds(uid: String, labelCsv: String?)

    /**
     * The row stays, with its mapping, until deleteByProtonId or deleteAll removes it.
     */
    @Query("UPDATE contact_map SET deleted = 1 WHERE proton_contact_id = :uid")
    suspend fun markDeleted(uid: String)

    @Query("DELETE FROM contact_map WHERE proton_contact_id = :uid")
    suspend fun deleteByProtonId(uid: String)

    @Query("DELETE FROM contact_map WHERE proton_contact_id IN (:uids)")
    suspend fun deleteByProtonIds(uids: List<String>)

    @Query("DELETE FROM contact_map")
    suspend fun deleteAll()

    /**
     * Only sync_status, last_error and last_synced_at change; the hashes are left as they are.
     */
    @Query("UPDATE contact_map SET sync_status = 0, last_error = NULL, last_synced_at = :lastSyncedAt WHERE proton_contact_id = :uid")
    suspend fun markClean(uid: String, lastSyncedAt: Long)

    @Query("UPDATE contact_map SET sync_status = 3, last_error = :error WHERE proton_contact_id = :uid")
    suspend fun markConflict(uid: String, error: String)

    @Query("SELECT * FROM contact_map WHERE sync_status = 3 AND deleted = 0")
    suspend fun listConflicts(): List<ContactMapEntity>

    @Query("UPDATE contact_map SET sync_status = 0, last_error = NULL WHERE proton_contact_id = :uid")
    suspend fun resolveConflict(uid: String)

    @Query("UPDATE contact_map SET modify_time = 0, content_hash = '' WHERE proton_contact_id = :uid")
    suspend fun forceRefetch(uid: String)

    /**
     * Null when no live row exists.
     */
    @Query("SELECT MAX(last_synced_at) FROM contact_map WHERE deleted = 0")
    suspend fun maxLastSyncedAt(): Long?

    @Query("SELECT COUNT(*) FROM contact_map WHERE deleted = 0")
    suspend fun countLive(): Int

    @Query("SELECT * FROM contact_map WHERE deleted = 0 AND is_verified = 0")
    suspend fun listUnverified(): List<ContactMapEntity>

    @Query("SELECT COUNT(*) FROM contact_map WHERE deleted = 0 AND is_verified = 0")
    suspend fun countUnverified(): Int

    /**
     * Resolves the contact's conflict. Keeping Proton's side drops the contact's queued changes and
     * has the next pull fetch it again. Keeping this phone's side queues what carries it to Proton:
     * a create for a contact deleted on Proton, a delete for one deleted here, else an update
     * (op 3) that the upload sends without merging.
     */
    @Transaction
    suspend fun recordConflict(outboxDao: OutboxDao, uid: String, acceptRemote: Boolean, now: Long) {
        // An unknown id changes nothing, neither in contact_map nor in the outbox.
        val row = findByProtonId(uid) ?: return
        // row was read before this call, so the when below still sees the conflict's last_error,
        // which this call clears.
        resolveConflict(uid)
        if (acceptRemote) {
            // All queued changes for the contact are removed, quarantined ones included, so later
            // enqueues are no longer blocked.
            outboxDao.deleteByContact(uid)
            forceRefetch(uid)
            return
        }
        // Only these exact last_error texts choose op 0 or op 2; any other text, null included,
        // queues op 3. Ops 0 and 3 carry the row's content hash as payload, and op 2 carries an
        // empty one.
        when (row.lastError) {
            "conflict: deleted on Proton" -> outboxDao.enqueue(uid, 0, row.contentHash, now)
            "conflict: removed on this phone", "conflict: edited on Proton after it was deleted here" ->
                outboxDao.enqueue(uid, 2, "", now)
            else -> outboxDao.enqueue(uid, 3, row.contentHash, now)
        }
    }
}

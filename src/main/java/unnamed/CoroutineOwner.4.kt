package unnamed

import android.accounts.Account
import io.prilerel.core.storage.db.dao.ContactMapDao
import io.prilerel.core.storage.db.dao.OutboxDao
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class CoroutineOwner(
    val codec: ProgressListener,
    val outboxDao: OutboxDao,
    val contactMapDao: ContactMapDao,
    val accountStore: ResourceHolder,
    val contactCardStore: TwoArgFunction,
    val contactDeleteStore: ThreeArgFunction,
    val cardLoader: ThreeArgFunction,
    val contactIdResolver: ThreeArgFunction,
    val contactLoader: TwoArgFunction,
    val conflictResolver: ContactEmailLabeler,
    val contactGroupStore: TwoArgFunction,
    val addressLoader: ThreeArgFunction,
    val contactUploadStore: ThreeArgFunction,
    val clock: ItemClickFn,
    val contactStore: ContactStore,
    val cardMapper: CryptoHelper,
) {
    companion object {
        /** Items with op 2 younger than this are left out of the progress count. */
        private const val DELETE_STALE_MS = 60L * 60L * 1000L // 1 hour

    }

    // ── Group Resolution ────────────────────────────────────────────────

    suspend fun groupNames(account: Account?, contact: ContactRow): Set<String>? {
        // Null means the groups are unknown; an empty set means the contact is in no group.
        if (account == null) return null
        val rowIds = contact.groupRowIds
        if (rowIds.isEmpty()) return emptySet()
        val groups = contactGroupStore.invoke(account)
        // An empty group map is treated as unknown rather than as no groups.
        if (groups.isEmpty()) return null

        // Row IDs missing from the map are dropped.
        return rowIds.mapNotNull { groups[it] }.toHashSet()
    }

    // ── ID Resolution ───────────────────────────────────────────────────

    /**
     * Returns [protonId] if contact_map knows it; otherwise the Proton ID that
     * contact_map holds for [rawContactId], falling back to [protonId].
     */
    suspend fun resolveContactId(protonId: String, rawContactId: Long): String {
        // Already a Proton ID -- no local rawContactId mapping needed
        if (contactMapDao.findByProtonId(protonId) != null) return protonId
        val mapped = contactMapDao.findByRawContactId(rawContactId)
        return mapped?.protonId ?: protonId
    }

    // ── Helpers ──────────────────────────────────────────────────────────

    /**
     * Looks up the Proton contact ID for a local raw contact ID via contact_map.
     * Returns null if no mapping exists or if the mapped ID is local-only.
     */
    suspend fun findProtonIdByRawId(rawContactId: Long): String? {
        val mapped = contactMapDao.findByRawContactId(rawContactId)?.protonId
        // IDs with the "local-" prefix are treated as having no mapping.
        return mapped?.takeIf { !it.startsWith("local-") }
    }

    /**
     * Records a conflict in contact_map and removes the outbox item if it
     * is still unchanged.
     */
    suspend fun recordConflict(item: OutboxItem, contactId: String) {
        val localId = item.localId
        val conflictReason = "conflict: $contactId"
        contactMapDao.markConflict(localId, conflictReason)
        // id, op and payload are all passed so the outbox row is matched on its current content.
        outboxDao.deleteIfUnchanged(item.id, item.op, item.payload)
        contactStore.warn { "Conflict for ${item.localId}: $contactId" }
    }

    /**
     * Stores [newProtonId] in the contact_map row found by [oldProtonId].
     */
    suspend fun updateLocalProtonId(oldProtonId: String, newProtonId: String) {
        val existing = contactMapDao.findByProtonId(oldProtonId) ?: return
        // The new ID is written into localId; every other column of the row is kept.
        contactMapDao.upsert(existing.copy(localId = newProtonId))
    }

    // ── 3-Way Merge ─────────────────────────────────────────────────────

    /**
     * Three-way merge of [local] and [remote] against the stored merge base.
     * Returns the merged Contact, or null after recording a conflict.
     */
    suspend fun mergeContact(item: OutboxItem, local: Contact, remote: Contact): Contact? {
        // With no base, the reason becomes "conflict: no merge base".
        val base = Dispatcher.VARIANT_24.loadMergeBase(accountStore, item.localId) ?: run {
            // No base for merge -- record conflict
            recordConflict(item, "no merge base")
            return null
        }
        val conflicts = mutableListOf<ContactFieldConflict>()

        val mergedName =
            mergeScalar(
                "fullName",
                base.fullName,
                local.fullName,
                remote.fullName,
                conflicts,
            )
        val mergedStructuredName =
            mergeScalar(
                "structuredName",
                base.structuredName,
                local.structuredName,
                remote.structuredName,
                conflicts,
            )
        val mergedEmails =
            mergeList(
                "emails",
                ContactEmail.fromList(base.emails),
                ContactEmail.fromList(local.emails),
                ContactEmail.fromList(remote.emails),
                { it },
                conflicts,
            )
        val mergedPhones =
            mergeList(
                "phones",
                base.phones,
                local.phones,
                remote.phones,
                { it },
                conflicts,
            )
        val mergedAddresses =
            mergeList(
                "addresses",
                base.addresses,
                local.addresses,
                remote.addresses,
                { it },
                conflicts,
            )
        val mergedOrganization =
            mergeScalar(
                "organization",
                base.organization,
                local.organization,
                remote.organization,
                conflicts,
            )
        val mergedNotes =
            mergeScalar("notes", base.notes, local.notes, remote.notes, conflicts) ?: emptyList()
        val mergedDec =
            mergeList("imAccounts", base.imAccounts, local.imAccounts, remote.imAccounts, { it }, conflicts)

        // Photo merge: photos are compared by their SHA-256 hashes against the merge base.
        val localHash = local.localPhotoHash ?: local.photo?.let { java.security.MessageDigest.getInstance("SHA-256").digest(it.bytes).joinToString("") { b -> "%02x".format(b) } }
        val remoteHash = if (remote.photo != null) java.security.MessageDigest.getInstance("SHA-256").digest(remote.photo.bytes).joinToString("") { b -> "%02x".format(b) } else null
        val remoteServerHashMatches = remoteHash == base.photoHash
        val serverHashMatches = localHash == base.localPhotoHash
        // Order matters: when both sides still match the base, the first branch keeps the local
        // photo. When all hashes are null, a null photo results.
        val mergedPhoto = when {
            remoteServerHashMatches -> local.photo  // remote unchanged, keep local
            serverHashMatches -> remote.photo  // local unchanged, take remote
            localHash == remoteHash -> local.photo  // both changed to same value
            else -> {
                // Any entry in conflicts makes mergeContact return null, so this remote photo
                // never reaches the caller.
                conflicts.add(ContactFieldConflict("photo", localHash, remoteHash))
                remote.photo
            }
        }

        // Hash of the merged photo for the final contact
        val mergedPhotoHash = mergedPhoto?.let {
            java.security.MessageDigest.getInstance("SHA-256").digest(it.bytes).joinToString("") { b -> "%02x".format(b) }
        }

        // Fields not set here or below come from remote; the device fields always come from local.
        var merged = remote.copy(
            fullName = mergedName,
            structuredName = mergedStructuredName,
            emails = mergedEmails,
            phones = mergedPhones,
            addresses = mergedAddresses,
            organization = mergedOrganization,
            notes = mergedNotes,
            imAccounts = mergedDec,
            photo = mergedPhoto,
            localPhotoHash = mergedPhotoHash,
            deviceFlag = local.deviceFlag,
            deviceCount = local.deviceCount,
            deviceRank = local.deviceRank,
            deviceData = local.deviceData,
        )

        // Remaining fields: 3-way merge with conflict detection
        merged = merged.copy(
            birthday = mergeScalar("birthday", base.birthday, local.birthday, remote.birthday, conflicts),
            anniversary = mergeScalar("anniversary", base.anniversary, local.anniversary, remote.anniversary, conflicts),
            nicknames = mergeList("nicknames", base.nicknames, local.nicknames, remote.nicknames, { it }, conflicts),
            websites = mergeList("websites", base.websites, local.websites, remote.websites, { it }, conflicts),
        )

        if (conflicts.isEmpty()) return merged

        // The default separator gives a reason such as "conflict: photo, notes".
        val summary = conflicts.joinToString { it.fieldName }
        recordConflict(item, summary)
        return null
    }

    // ── Batch Processing ────────────────────────────────────────────────

    suspend fun processOutbox(account: Account): UploadResult {
        val now = clock.invoke()
        val items = outboxDao.listReady(now)
        contactStore.debug { "Outbox items ready: ${items.size}" }
        // Returns before any progress is reported.
        if (items.isEmpty()) return UploadResult.EMPTY

        // If multiple outbox items exist for the same localId, only the newest
        // item (highest id) is processed; the older ones are deleted.
        val deduplicated = items.groupBy { it.localId }
            .flatMap { (_, group) ->
                val newest = group.maxBy { it.id }
                // Clean up older items, they are superseded
                group.filter { it.id != newest.id }.forEach { outboxDao.deleteById(it.id) }
                listOf(newest)
            }

        // Items with op 2 count only once they are at least DELETE_STALE_MS old.
        val nowMs = clock.invoke()
        // Example: an op 2 item created 30 minutes ago is not counted, while one created 2 hours
        // ago is. Other ops always count.
        val totalOps = deduplicated.count { it.op != 2 || it.createdAt + DELETE_STALE_MS <= nowMs }

        // Report progress
        if (totalOps > 0) {
            // No progress is reported when only young op 2 items remain.
            contactUploadStore.invoke(SyncState.SENDING, 0, totalOps)
        }

        var sent = 0
        // Keeps sent++ and its progress report together when the caller's dispatcher runs these
        // coroutines on several threads.
        val lock = Any()
        // The contact ID->UID map is only fetched when an item carries a Proton ID.
        val addOnlyBatch = deduplicated.all { it.protonId == null }
        // Skips the fetch when no item carries an ID; uploadItem then gets an empty map.
        val existingCardUids =
            if (addOnlyBatch) {
                emptyMap()
            } else {
                fetchContactUidMap()
            }
        // At most four items are uploaded at a time
        val semaphore = Semaphore(4)
        // coroutineScope waits for every upload; if one throws, the rest are cancelled and the
        // exception propagates.
        val contactResults =
            coroutineScope {
                deduplicated.map { item ->
                    async {
                        semaphore.withPermit {
                            val result = uploadItem(item, account, existingCardUids)
                            synchronized(lock) {
                                sent++
                                contactUploadStore.invoke(SyncState.SENDING, sent, totalOps)
                            }
                            result
                        }
                    }
                }.awaitAll()
            }

        val totalResult =
            contactResults.fold(UploadResult.EMPTY) { acc, r -> acc.plus(r) }
        return totalResult
    }

}

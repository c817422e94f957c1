/*
 * Runs one pull from the server into a device account in four ordered phases. Groups are synced
 * first, because each written row needs the local group ids of its labels. The metadata list is
 * then compared with contact_map and with the account's current rows to pick the contacts to
 * fetch. All inserts, updates and deletes go out in a single writeCommands call. Only after that
 * is the account read again, since inserted rows have no raw contact id before the write. Every
 * collaborator is a function passed to the constructor, and pull keeps no state between runs.
 */
package unnamed

import android.accounts.Account
import android.content.ContentProviderOperation
import android.content.ContentProviderResult
import io.prilerel.core.proton.api.contacts.ContactDto
import io.prilerel.core.proton.api.contacts.ContactsMetadataPager
import io.prilerel.core.proton.api.contacts.ProtonContactsApi
import io.prilerel.core.proton.api.labels.ProtonLabelsApi
import io.prilerel.core.storage.db.dao.ContactMapDao
import io.prilerel.feature.settings.SyncProgressState
import kotlinx.coroutines.flow.toList

/**
 * The pull: Proton's contact groups become the account's groups, Proton's contacts its raw
 * contacts. A contact is fetched when contact_map has no row for it, its ModifyTime moved, or its
 * content hash was cleared (forceRefetch); its cards are decrypted and verified, the contact is
 * written as a raw contact (in batches), read back, and contact_map records the fingerprint of
 * the row as the provider holds it. Contacts gone from Proton are deleted here; contacts in
 * conflict are left alone. The outbox callbacks, readRows, lookup and applyBatch are handed in
 * by ContactSyncHelper.prepareSync and not used by the pull.
 */
class LifecyclePersistence(
    private val pager: ContactsMetadataPager,
    private val contacts: ProtonContactsApi,
    private val labels: ProtonLabelsApi,
    private val cards: ComponentAdapter,
    private val contactMapDao: ContactMapDao,
    private val writeCommands: suspend (Account, List<Command>) -> ApplyResult,
    private val readAccount: (Account) -> ContactIndex,
    private val enqueue: suspend (String, Int, String, Long) -> EnqueueResult,
    private val upsert: suspend (ContactMapEntity) -> Unit,
    private val syncGroups: suspend (Account, List<GroupSpec>) -> Map<String, Long>,
    private val progress: (SyncProgressState, Int, Int) -> Unit,
    private val saveMergeBase: suspend (String, Contact, String?) -> Unit,
    private val readRow: (String, Long) -> ContactRow?,
    private val readRows: (Account) -> ContactIndex,
    private val deleteMappings: suspend (List<String>) -> Unit,
    private val lookup: (String, Long) -> ContactRow?,
    private val markDone: suspend (Long) -> Unit,
    private val applyBatch: (ArrayList<ContentProviderOperation>) -> Array<ContentProviderResult>,
    private val markFailed: suspend (Long, String) -> Unit,
    private val reschedule: suspend (Long, Int, String, Long) -> Unit,
    private val logger: RedactingLogger,
) {

    suspend fun pull(account: Account): SyncTotals {
        // Label ids are the groups' sourceids; a contact's groups are the labels of its emails.
        val labelList = labels.listLabels(2).labels
        // groupIds maps each label id to the account's group id; a label missing from the map is
        // dropped when a row's groups are built below.
        val groupIds = syncGroups(account, labelList.map { GroupSpec(it.id, it.name) })

        // All metadata pages are collected before any comparison, so the whole listing is held in
        // memory.
        val listed = pager.metadata().toList()
        val known = contactMapDao.listLive().associateBy { it.protonContactId }
        // This index is read once, before any write, and decides between insert and update.
        val index = readAccount(account)
        // A contact in conflict (sync_status 3) waits for the user's choice, so neither side
        // overwrites the other meanwhile.
        val toFetch = listed.filter { dto ->
            val mapped = known[dto.id]
            // Example: a mapped contact with status 0, stored modifyTime 100 and hash "x" is
            // skipped if the server also says 100, and fetched if the server says 101 or if the
            // hash is empty; with status 3 it is skipped either way.
            mapped == null ||
                mapped.syncStatus != 3 && (mapped.modifyTime != dto.modifyTime || mapped.contentHash.isEmpty())
        }
        logger.log(LogLevel.INFO, null) {
            "pull: ${toFetch.size} to fetch, ${listed.size - toFetch.size} skipped, ${listed.size} on Proton"
        }

        var failed = 0
        val commands = ArrayList<Command>()
        val fetched = ArrayList<Pair<ContactDto, Contact>>()
        for ((done, metadata) in toFetch.withIndex()) {
            progress(SyncProgressState.RECEIVING, done, toFetch.size)
            // This is the first live raw contact carrying this server id; null here leads to an
            // insert below.
            val rawContact = index.sourceIndex[metadata.id]?.firstOrNull { !it.deleted }
            val mapped = known[metadata.id]
            // A conflict found here counts neither as failed nor as unchanged, and it adds no
            // command.
            if (mapped != null && rawContact == null && mapped.contentHash.isNotEmpty()) {
                // Changed on Proton while the phone no longer has it: the user decides. A cleared
                // hash (the remote side chosen) writes it again instead.
                contactMapDao.markConflict(metadata.id, "conflict: removed on this phone")
                continue
            }
            val dto = contacts.getContact(metadata.id).contact
            // A card that does not decrypt or parse fails this contact only; the next run tries
            // it again, since contact_map is left as it was.
            val contact = try {
                cards.convertContact(dto)
            } catch (e: RuntimeException) {
                logger.log(LogLevel.WARN, e) { "pull: contact ${dto.id} unreadable" }
                null
            }
            // A card that converts but yields no row counts as failed too.
            val mappedRow = contact?.let { ContactRowMapper.toRow(it) }
            if (contact == null || mappedRow == null) {
                failed++
                continue
            }
            // Groups come from the contact's labels plus its emails' labels; the set removes
            // repeats.
            val labelIds = (dto.labelIds + dto.contactEmails.flatMap { it.labelIds }).toSet()
            val row = ContactRow(
                dto.id, mappedRow.displayName, mappedRow.structuredName, mappedRow.emails, mappedRow.phones,
                mappedRow.addresses, mappedRow.organization, mappedRow.notes, mappedRow.imAccounts,
                mappedRow.birthday, mappedRow.anniversary, mappedRow.nicknames, mappedRow.websites,
                mappedRow.photo, labelIds.mapNotNull { groupIds[it] }, mappedRow.emailTypes,
            )
            // An update targets the raw contact found above; an insert lets the provider assign a
            // new one.
            commands.add(if (rawContact == null) InsertContact(row) else UpdateContact(rawContact.id, row))
            // Kept so contact_map can be written once the provider has assigned ids.
            fetched.add(Pair(dto, contact))
        }

        // Mapped contacts Proton no longer lists were deleted there.
        val listedIds = listed.mapTo(HashSet()) { it.id }
        // Ids starting with local- never count as gone, although the server never lists them.
        val gone = known.keys.filter { !it.startsWith("local-") && it !in listedIds }
        for (protonId in gone) {
            // The delete command is sent only when the phone still holds such a raw contact, but
            // the mapping is removed after the write either way.
            if (index.sourceIndex.containsKey(protonId)) commands.add(DeleteContact(protonId))
        }

        // With nothing to write, the writer is not called and all applied counts are zero.
        val applied = if (commands.isEmpty()) ApplyResult(0, 0, 0, 0) else writeCommands(account, commands)
        if (gone.isNotEmpty()) deleteMappings(gone)

        // Inserted rows get their ids from the provider, so the account is read again.
        val written = if (fetched.isEmpty()) index else readAccount(account)
        val now = System.currentTimeMillis()
        for ((dto, contact) in fetched) {
            // A contact whose raw contact cannot be found after the write gets no contact_map
            // update, so the filter above selects it again on the next run.
            val rawId = written.sourceIndex[dto.id]?.firstOrNull { !it.deleted }?.id ?: continue
            // The provider may change what it stores (photos), so the hash is of the row read back.
            val stored = readRow(dto.id, rawId)
            // If the row cannot be read back, the fingerprint is empty.
            val fingerprint = stored?.let { ContactFingerprinter.INSTANCE.fingerprint(it) } ?: ""
            // An empty uid is stored as null, and serverLabelIds keeps first-seen order: contact
            // labels [a] plus email labels [a, b] give "a,b".
            upsert(
                ContactMapEntity(
                    dto.id, dto.uid.ifEmpty { null }, rawId, dto.modifyTime, fingerprint, contact.verified,
                    lastSyncedAt = now,
                    // The server's side as the push compares it later: its row without groups.
                    lastKnownServerPayloadHash = ContactRowMapper.toRow(contact)?.let { ContactFingerprinter.INSTANCE.fingerprint(it) },
                    serverLabelIds = (dto.labelIds + dto.contactEmails.flatMap { it.labelIds }).distinct().joinToString(","),
                ),
            )
            // The merge base keeps the phone's photo hash, which the push's photo merge compares.
            saveMergeBase(dto.id, contact, stored?.photo?.let { ContactDiffUtil.sha256Hex(it) })
        }

        // unchanged is the listed count minus the contacts picked for fetching, so it includes the
        // conflicted contacts the filter skipped.
        return SyncTotals(
            server = listed.size,
            inserted = applied.insertedContacts,
            updated = applied.updatedContacts,
            deleted = applied.deletedContacts,
            unchanged = listed.size - toFetch.size,
            failed = failed,
        )
    }
}

package unnamed

import io.prilerel.core.proton.api.contacts.BulkDeleteResponse
import io.prilerel.core.proton.api.contacts.ContactCardDto
import io.prilerel.core.proton.api.contacts.ContactsMetadataPager
import io.prilerel.core.proton.api.contacts.ProtonContactsApi
import io.prilerel.core.proton.api.http.ProtonApiException
import io.prilerel.core.storage.db.dao.ContactMapDao
import io.prilerel.core.storage.db.dao.OutboxDao
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.toList

// Pushes outbox items to Proton and handles the conflicts that come back.
class CoroutineOwner(
    val api: ProtonContactsApi,
    val cardMapper: CryptoHelper,
    val outboxDao: OutboxDao,
    val contactMapDao: ContactMapDao,
    val accountStore: ItemContent,
    val readLocalContact: Function2<*, *, *>,
    val createContact: Function3<*, *, *, *>,
    val updateContact: Function3<*, *, *, *>,
    val deleteContact: Function3<*, *, *, *>,
    val saveGroup: Function3<*, *, *, *>,
    val updateMemberships: Function4<*, *, *, *, *>,
    val fetchServerContact: suspend (String) -> Contact?,
    val photoTransformer: Transformer<Photo2, Photo2>,
    val deleteGroup: Function2<*, *, *>,
    val applyRemote: Function3<*, *, *, *>,
    val writeLocal: Function3<*, *, *, *>,
    val contactStore: ContactStore,
) {

    val clock: ItemClickFn = CurrentTimeSupplier.CURRENT_TIME

    val apiHelper: ApiHelper = ApiHelper(api, contactStore)

    suspend fun uploadContact(item: OutboxItem, mapEntity: ContactMapEntity, local: Contact): Any? {
        val uid = item.contactUid
        // A missing server copy stops the upload here and marks the item unavailable, so nothing
        // is built against unknown state.
        val remote = fetchServerContact(uid) ?: return markUnavailable(item, "server state unavailable")
        // Rebuild the server contact from its row, keeping the server's photo hashes and cards.
        val server = ContactRowMapper.toRow(remote)?.let { row ->
            ContactMapper.toContact(row, remote.id, remote.protonId)
                .copy(photoHash = remote.photoHash, basePhotoHash = remote.basePhotoHash, cardsJson = remote.cardsJson)
        } ?: return markUnavailable(item, "server state unavailable")
        updateContactGroup(mapEntity, server)
        val wireContact: Contact
        if (item.state == 3) {
            // The user already resolved the conflict into the local contact.
            wireContact = local
        } else {
            // A null from reconciliation ends the upload with null, so no cards are sent.
            wireContact = reconcileContact(item, server, local) ?: return null
        }
        // Photos are compared by content hash, so only a photo that differs from the server's goes
        // through the transformer.
        val localPhotoHash = wireContact.photo?.let { sha256Hex(it) }
        val serverPhotoHash = server.photo?.let { sha256Hex(it) }
        // A photo that differs from the server's is transformed and re-hashed before sending.
        val (contact, sendExtras) = AppHelpers.sanitizeContact(
            if (localPhotoHash != serverPhotoHash) withSignatureHash(wireContact) else wireContact,
            server,
        )
        val fieldsMarker =
            SnapshotDiff.of(server, contact)
        // When the snapshot shows no change, the card list is null rather than empty.
        val newCards: List<ContactCardDto>? = if (fieldsMarker.isUnchanged) {
            null
        } else if (remote.cardsJson.isEmpty()) {
            cardMapper.cards(contact)
        } else {
            // Keep the stored vCard UID, or derive a stable one from the local uid.
            val vcardUid = mapEntity.apiUid?.takeIf { it.isNotBlank() } ?: CryptoHelper.deriveUid(uid)
            contactStore.debug { "rebuilding cards of $uid under vCard UID $vcardUid: $fieldsMarker" }
            // Retained cards are kept; only the changed blocks are rebuilt.
            val builder =
                CardBuilder(remote.cardsJson, vcardUid)
            builder.addSnapshot(fieldsMarker)
            builder.entries().map { (type, text) ->
                when (type) {
                    CardType.CLEAR_TEXT -> ContactCardDto(type.code.toInt(), text, null)
                    CardType.SIGNED -> {
                        val signed = cardMapper.codecs.process(SignRequest(text)) as CardCryptoResult
                        ContactCardDto(type.code.toInt(), signed.data, signed.signature)
                    }
                    // Both encrypted kinds are sent with the same card type code and carry a
                    // signature.
                    CardType.ENCRYPTED, CardType.ENCRYPTED_AND_SIGNED -> {
                        val encrypted = cardMapper.codecs.process(EncryptSignRequest(text)) as CardCryptoResult
                        ContactCardDto(3, encrypted.data, encrypted.signature)
                    }
                }
            }
        }
        return ContactFetchResult(contact, newCards, sendExtras)
    }

    suspend fun handleDeletedOnProton(item: OutboxItem): UploadResult {
        contactStore.warn { "${item.contactUid} was deleted on Proton" }
        // The conflict is recorded before the outbox row is deleted, so the item is not retried.
        contactMapDao.markConflict(item.contactUid, "conflict: deleted on Proton")
        outboxDao.deleteById(item.localId)
        return UploadResult(127)
    }

    suspend fun handleEditedAfterDelete(item: OutboxItem): UploadResult {
        contactStore.warn { "${item.contactUid} was edited on Proton after a local delete" }
        contactMapDao.markConflict(item.contactUid, "conflict: edited on Proton after it was deleted here")
        outboxDao.deleteById(item.localId)
        return UploadResult(127)
    }

    // Proton vCard UID → server id map. Returns null when the fetch fails.
    suspend fun fetchContactUidMap(): Map<String, String>? {
        return try {
            // If two entries share a vCard UID, the later one wins.
            ContactsMetadataPager(api).metadata().toList().associate { it.uid to it.id }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            contactStore.warn { "contact uid map unavailable: $e" }
            null
        }
    }

    // When the server contact still matches the last synced fingerprint, the merge base is
    // refreshed from it before the pending delete is finished.
    suspend fun updateContactGroup(mapEntity: ContactMapEntity, server: Contact) {
        // Without a synced fingerprint this returns early and the pending delete is not finished.
        val syncedFingerprint = mapEntity.syncedFingerprint ?: return
        val uid = mapEntity.contactUid
        val fingerprint = ContactRowMapper.toRow(server)?.let { row ->
            RowFingerprint.compute(row.copy(groups = emptyList()))
        }
        if (fingerprint == syncedFingerprint) {
            contactStore.debug { "$uid unchanged on Proton since last sync" }
            val mergeBase = Dispatcher.loadMergeBase(accountStore, uid)
            // The earlier base photo hash is carried over.
            Dispatcher.saveMergeBase(accountStore, uid, server, mergeBase?.basePhotoHash)
        }
        // This runs whether or not the fingerprint matched.
        finishDelete(uid, null)
    }

    // Passes the photo through the transformer and stores the hash of the result.
    fun withSignatureHash(contact: Contact): Contact {
        val photo = contact.photo?.let { photoTransformer.transform(it) }
        return contact.copy(photo = photo, photoHash = photo?.let { sha256Hex(it) })
    }

    // Quarantine a group edit that removed a member's last email: persist the merge base first.
    suspend fun handleQuarantinedEdit(item: OutboxItem, contact: Contact, row: ContactRow): UploadResult {
        val uid = item.contactUid
        // This is the same lowercase hex SHA-256 as sha256Hex.
        val photoHash = row.photo?.let { photo ->
            MessageDigest.getInstance("SHA-256").digest(photo.bytes).joinToString("") { "%02x".format(it) }
        }
        Dispatcher.saveMergeBase(accountStore, uid, contact, photoHash)
        // Force the revision re-check so the resolver sees fresh server state.
        contactMapDao.forceRefetch(uid)
        contactStore.warn { "quarantined $uid: group needs an email" }
        outboxDao.quarantine(item.localId, "group needs an email")
        return UploadResult(223)
    }

    companion object {
        @JvmStatic
        fun sha256Hex(gc: Photo2): String =
            MessageDigest.getInstance("SHA-256").digest(gc.bytes).joinToString("") { "%02x".format(it) }

        @JvmStatic
        fun checkDeleteResponse(response: BulkDeleteResponse, uid: String) {
            // A missing entry or a missing response is an error; any other status code than 1000
            // is raised as a ProtonApiException.
            val entry = response.responses.firstOrNull { it.id == uid }
                ?: error("delete not acknowledged by Proton")
            val status = entry.response ?: error("delete not acknowledged by Proton")
            if (status.code != 1000) throw ProtonApiException(status.code, null)
        }
    }
}

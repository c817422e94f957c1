/*
 * Small helpers for the push that uploads local changes: result holders, a one-method transformer,
 * email grouping and label-id joining. Extension properties derive a vCard UID and a contact id
 * from an outbox row, a lookup finds the raw contact, and wrappers map the push's names onto
 * ContactRow and ContactMapEntity. PushLogMessage builds log texts lazily, one class whose kind
 * byte picks the text, with typealiases giving it the push's names.
 */
package unnamed

import io.prilerel.core.proton.api.contacts.ContactCardDto
import io.prilerel.core.storage.db.dao.ContactMapDao

/**
 * What the push built for one update (CoroutineOwner.uploadContact): the contact as sent, its
 * cards (null when nothing changed, so no PUT is made) and what the sanitiser cut to Proton's
 * limits (recorded as the contact's adjustments).
 */
data class ContactFetchResult(
    val contact: Contact,
    val cards: List<ContactCardDto>?,
    val removedIds: Set<AdjustmentType>,
)

/**
 * A create being finished, under the names the push reads it by: its outbox row, the raw contact
 * id it was read from (timestamp) and the contact sent (yChannel).
 */
data class PayloadResult<T>(val outboxItem: OutboxItem, val timestamp: Long, val yChannel: T)

/** One value made into another, such as the push's photo thumbnailer. */
fun interface Transformer<A, B> {
    fun transform(value: A): B
}

/**
 * The push's emails as merge keys: entries of one address are one email (primary if any of them
 * was), as ContactDiffUtil compares them, so both sides of a three-way merge line up.
 */
object ContactEmail {
    /**
     * The grouping's result is cast to a DecryptedEmail list without a check, so every element
     * must be one, or reading it throws.
     */
    @JvmStatic
    fun fromList(emails: List<*>): List<DecryptedEmail> = ContactDiffUtil.groupAndMerge(emails) as List<DecryptedEmail>
}

/** contact_map.server_label_ids is a comma-separated list of Proton label ids. */
object LabelIdSerializer {
    /**
     * Order is kept and nothing is escaped, e.g. ["a", "b"] gives "a,b", so an id must not contain
     * a comma.
     */
    @JvmStatic
    fun encode(labelIds: Collection<String>): String = labelIds.joinToString(",")
}

/**
 * The outbox keeps no vCard UID: a contact created here gets the UID its local id derives
 * (ContactSerializerCompanion.uidFor, as the create writes it), so a row of a "local-" contact
 * has that UID and a row of a contact known to Proton has none.
 */
val OutboxItem.vcardUid: String?
    get() = if (protonContactId.startsWith("local-")) ContactSerializerCompanion.uidFor(protonContactId) else null

/** The push's other names of the outbox row's vCard UID, and of its contact id. */
val OutboxItem.targetId: String? get() = vcardUid
/**
 * localKey and displayName are more names for the same derived UID, null unless the id starts with
 * "local-".
 */
val OutboxItem.localKey: String? get() = vcardUid
val OutboxItem.displayName: String? get() = vcardUid
/**
 * contactId is the row's contact id unchanged, whether it is local or from the server.
 */
val OutboxItem.contactId: String get() = protonContactId

/**
 * The raw contact an outbox row's contact was read from: the number in a "local-<rawId>" id, else
 * what contact_map records for the Proton id.
 */
suspend fun findLocalContactId(protonContactId: String, contactMapDao: ContactMapDao): Long? =
    if (protonContactId.startsWith("local-")) {
        // e.g. "local-42" gives 42; a suffix that is not a whole number gives null instead of
        // throwing.
        protonContactId.removePrefix("local-").toLongOrNull()
    } else {
        // A server id with no contact_map row gives null.
        contactMapDao.findByProtonId(protonContactId)?.androidRawContactId
    }

/** Kotlin's named-argument copy of the Java ContactRow, for the two parts the push replaces. */
fun ContactRow.copy(groupRowIds: List<Long> = this.groupRowIds as List<Long>, photo: Photo2? = this.photo): ContactRow =
    ContactRow(
        sourceId, displayName, structuredName, emails, phones, addresses, organization, notes, imAccounts, birthday,
        anniversary, nicknames, websites, photo, groupRowIds, emailTypes,
    )

/**
 * The push engine's names for contact_map columns: protonId = proton_contact_id, localId =
 * proton_uid (the vCard UID), sourceAccountHash = android_raw_contact_id, registeredDeviceId =
 * modify_time (0 makes the next pull fetch it), fingerprint = content_hash, deferred =
 * is_verified, lastSynced = last_synced_at, cursor = last_known_server_payload_hash.
 */
fun ContactMapEntity(
    protonId: String,
    localId: String?,
    sourceAccountHash: Long,
    registeredDeviceId: Long,
    fingerprint: String,
    deferred: Boolean,
    lastSynced: Long,
    cursor: String?,
) = ContactMapEntity(
    protonId, localId, sourceAccountHash, registeredDeviceId, fingerprint, deferred,
    lastSyncedAt = lastSynced, lastKnownServerPayloadHash = cursor,
)

/** The same columns' copy under the push engine's names (see the ContactMapEntity function above). */
fun ContactMapEntity.copy(
    protonId: String = protonContactId,
    localId: String? = protonUid,
    lastSynced: Long = lastSyncedAt,
    cursor: String? = lastKnownServerPayloadHash,
) = copy(protonContactId = protonId, protonUid = localId, lastSyncedAt = lastSynced, lastKnownServerPayloadHash = cursor)

/**
 * The push's log texts, one class for its kinds (each name below is the class with its own
 * kinds): Entry 5 (requeued), ResponseEntry 10 (a create's error answer), NoticeEntry 27 (a create
 * unconfirmed), SyncLogEvent 15 and 19, SyncErrorEvent 1, 2 and 6.
 */
class PushLogMessage(private val detail: Any?, private val kind: Byte) : () -> String {
    // Takes the kind as an Int and narrows it with toByte, which keeps only the low 8 bits, so a
    // kind must fit in a byte.
    constructor(kind: Int, detail: Any?) : this(detail, kind.toByte())

    // For kinds that need no detail, such as 27.
    constructor(kind: Byte) : this(null, kind)

    // The text is built only when invoked; for kinds 1, 2, 5 and 6 detail must be an OutboxItem
    // and for kind 10 a CreateContactResponseBody, or the cast throws.
    override fun invoke(): String = when (kind.toInt()) {
        1 -> "delete of ${(detail as OutboxItem).protonContactId} dropped: the raw contact exists again"
        2 -> "${(detail as OutboxItem).protonContactId} is already gone from Proton"
        5 -> "${(detail as OutboxItem).protonContactId} changed during the upload, queued again"
        // The first cast smart-casts detail, so .op needs no second cast.
        6 -> "outbox row ${(detail as OutboxItem).id} has unknown op_type=${detail.op}"
        10 -> "create answered with Proton code ${(detail as io.prilerel.core.proton.api.contacts.CreateContactResponseBody).code}: ${detail.error}"
        // For kinds 15 and 19 detail may be any value and is printed by its toString.
        15 -> "reusing Proton contact $detail, which has this vCard UID"
        19 -> "deleted Proton contact $detail, created from a contact since deleted here"
        27 -> "create not confirmed by Proton"
        else -> "push: $detail"
    }
}

/**
 * All five names are the same class; only the kind passed in decides the text.
 */
typealias Entry = PushLogMessage
typealias ResponseEntry = PushLogMessage
typealias NoticeEntry = PushLogMessage
typealias SyncLogEvent = PushLogMessage
typealias SyncErrorEvent = PushLogMessage

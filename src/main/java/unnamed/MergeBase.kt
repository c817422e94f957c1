/*
 * Saves and loads a contact's merge base. saveMergeBase rebuilds the contact from its card, fills
 * in a photo hash, wraps it in a version-2 JSON envelope and hands only the encrypted bytes to the
 * DAO. loadMergeBase decodes what readMergeBase returns and accepts only version 2. A contact with
 * no card saves nothing, and undecodable JSON or another version reads back as null.
 */
package unnamed

import java.security.MessageDigest
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * A contact's merge base as contact_map keeps it (encrypted): the contact as last synced, in a JSON
 * envelope {"v": version, "contact": ...}; Dispatcher.loadMergeBase reads version 2 only. Its
 * serializer is the first commit's EnvelopeSerializer; mask says which of the two elements were read.
 */
class MergeBaseEnvelope(
    @JvmField val mask: Int,
    @JvmField val version: Int,
    @JvmField val contact: Contact?,
) {
    /** A new merge base, written as version 2. */
    constructor(contact: Contact) : this(3, 2, contact)

    /**
     * serializer() hands out the shared EnvelopeSerializer instance cast to this type, so encoding
     * and decoding use the same object.
     */
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun serializer(): KSerializer<MergeBaseEnvelope> = EnvelopeSerializer.INSTANCE as KSerializer<MergeBaseEnvelope>
    }
}

/** The JSON format of the merge-base envelope. */
object MergeBaseFormat {
    @JvmField
    val json: Json = Json
}

/**
 * Rebuilds the contact from its card, or returns null when no card can be built. The
 * rebuilt contact keeps the original's photoHash, sourceId and metadata.
 */
fun Contact.withDerivedKeys(): Contact? {
    val card = ContactRowMapper.toRow(this) ?: return null
    return ContactMapper.toContact(card, acmeContactId, acmeUid).copy(
        serverPhotoHash = serverPhotoHash,
        localPhotoHash = localPhotoHash,
        verified = verified, cardCount = cardCount, unverifiedCardCount = unverifiedCardCount,
    )
}

/**
 * A stored serverPhotoHash on contact wins. Otherwise the photo bytes are hashed to 64 lowercase
 * hex characters, two per byte, so a byte of -1 becomes "ff". With neither, the hash is null.
 */
suspend fun MergeBaseStore.saveMergeBase(key: String, contact: Contact, stableId: String?) {
    // If no contact card can be built, nothing is saved and the call returns without an
    // error.
    val derived = contact.withDerivedKeys() ?: return
    // Without a stored hash, the photo's SHA-256 hex digest is used.
    val photoHash = contact.serverPhotoHash ?: contact.photo?.let { photo ->
        MessageDigest.getInstance("SHA-256").digest(photo.bytes).joinToString("") { "%02x".format(it) }
    }
    // The snapshot stores stableId, the phone's photo hash, as its localPhotoHash.
    val snapshot = derived.copy(serverPhotoHash = photoHash, localPhotoHash = stableId)
    val bytes = MergeBaseFormat.json
        .encodeToString(MergeBaseEnvelope.serializer(), MergeBaseEnvelope(snapshot))
        .encodeToByteArray()
    // Only the encrypted form of the JSON envelope reaches the DAO.
    dao.setMergeBase(key, cipher.encrypt(bytes))
}

suspend fun MergeBaseStore.loadMergeBase(key: String): Contact? {
    val bytes = readMergeBase(key)
    if (bytes != null) {
        // Kotlin serialization's exceptions are IllegalArgumentExceptions, so malformed JSON lands
        // here and reads as no merge base.
        val envelope = try {
            MergeBaseFormat.json.decodeFromString(MergeBaseEnvelope.serializer(), String(bytes, Charsets.UTF_8))
        } catch (e: IllegalArgumentException) {
            return null
        }
        val contact = envelope.contact
        // Only envelope version 2 is returned; every other version is treated as no merge
        // base.
        if (envelope.version == 2) {
            // A version-2 envelope with no contact element still returns null here.
            return contact
        }
    }
    return null
}

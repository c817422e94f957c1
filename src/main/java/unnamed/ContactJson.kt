/*
 * Writes and reads contacts as JSON for the stored merge base. Each public serializer borrows the
 * descriptor of a private @Serializable mirror class. To encode, it copies the Java object's
 * fields into the mirror; to decode, it reads the mirror and builds the Java object from it. The
 * contact mirror nests the email and name serializers through @Serializable(with), so one call
 * covers the whole tree. Defaults on the mirrors let partial JSON decode: a missing list becomes
 * empty and a missing optional string null.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/*
 * The JSON form of the decrypted contact (the merge base's content) and of its two Java parts,
 * DecryptedEmail and DecryptedStructuredName. The three classes are Java, so the serialization
 * plugin makes no serializer for them: each serializer here goes through a Kotlin twin with the
 * same serial properties in the same order (19 for the contact; photo and cards have none).
 */

/** Contact.Companion. */
class ContactCompanion

/** DecryptedEmail.Companion. */
class DecryptedEmailCompanion

/** DecryptedStructuredName.Companion. */
class EmptyKeyCompanion

@Serializable
@SerialName("io.prilerel.core.protoncontacts.DecryptedEmail")
private class DecryptedEmailJson(val address: String, val types: List<String> = emptyList(), val isPrimary: Boolean = false)

object DecryptedEmailSerializer : KSerializer<DecryptedEmail> {
    /**
     * The mirror's descriptor is what encoders see, so the mirror's property list must stay in
     * step with serialize and deserialize.
     */
    override val descriptor: SerialDescriptor = DecryptedEmailJson.serializer().descriptor

    /**
     * The cast is unchecked, so types must already hold only strings.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: DecryptedEmail) = encoder.encodeSerializableValue(
        DecryptedEmailJson.serializer(), DecryptedEmailJson(value.address, value.types as List<String>, value.isPrimary))

    /**
     * A missing types field decodes as an empty list and a missing isPrimary as false; address has
     * no default, so JSON without it fails to decode.
     */
    override fun deserialize(decoder: Decoder): DecryptedEmail =
        decoder.decodeSerializableValue(DecryptedEmailJson.serializer()).let { DecryptedEmail(it.address, it.types, it.isPrimary) }
}

@Serializable
@SerialName("io.prilerel.core.protoncontacts.DecryptedStructuredName")
private class StructuredNameJson(
    val given: String? = null,
    val family: String? = null,
    val additionalNames: List<String> = emptyList(),
    val prefixes: List<String> = emptyList(),
    val suffixes: List<String> = emptyList(),
)

object DecryptedStructuredNameSerializer : KSerializer<DecryptedStructuredName> {
    override val descriptor: SerialDescriptor = StructuredNameJson.serializer().descriptor

    /**
     * The three name lists are cast unchecked and must already hold only strings.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: DecryptedStructuredName) = encoder.encodeSerializableValue(
        StructuredNameJson.serializer(),
        StructuredNameJson(value.given, value.family, value.additionalNames as List<String>, value.prefixes as List<String>, value.suffixes as List<String>),
    )

    /**
     * A JSON object with no fields decodes to a name with null given and family and three empty
     * lists.
     */
    override fun deserialize(decoder: Decoder): DecryptedStructuredName =
        decoder.decodeSerializableValue(StructuredNameJson.serializer())
            .let { DecryptedStructuredName(it.given, it.family, it.additionalNames, it.prefixes, it.suffixes) }
}

/**
 * The property order matches the positional constructor call in ContactJsonSerializer.serialize,
 * so reordering one without the other would swap fields of the same type.
 */
@Serializable
@SerialName("io.prilerel.core.protoncontacts.DecryptedContact")
private class ContactJson(
    val acmeContactId: String,
    val acmeUid: String?,
    val fullName: String?,
    @Serializable(with = DecryptedStructuredNameSerializer::class) val structuredName: DecryptedStructuredName? = null,
    val emails: List<@Serializable(with = DecryptedEmailSerializer::class) DecryptedEmail>,
    val phones: List<DecryptedTelephone> = emptyList(),
    val addresses: List<DecryptedAdr> = emptyList(),
    val organization: Organization2? = null,
    val notes: List<String> = emptyList(),
    val imAccounts: List<DecryptedIm> = emptyList(),
    val birthday: String? = null,
    val anniversary: String? = null,
    val nicknames: List<String> = emptyList(),
    val websites: List<String> = emptyList(),
    val serverPhotoHash: String? = null,
    val localPhotoHash: String? = null,
    val verified: Boolean,
    val cardCount: Int,
    val unverifiedCardCount: Int,
)

/** Contact's serializer (the merge base's JSON); photo and cards are not written and read back as null and empty. */
object ContactJsonSerializer : KSerializer<Contact> {
    override val descriptor: SerialDescriptor = ContactJson.serializer().descriptor

    /**
     * Every list is cast unchecked to a typed list, so each list of the contact must already hold
     * the element type named here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: Contact) = encoder.encodeSerializableValue(
        ContactJson.serializer(),
        ContactJson(
            value.acmeContactId, value.acmeUid, value.fullName, value.structuredName, value.emails as List<DecryptedEmail>,
            value.phones as List<DecryptedTelephone>, value.addresses as List<DecryptedAdr>, value.organization,
            value.notes as List<String>, value.imAccounts as List<DecryptedIm>, value.birthday, value.anniversary,
            value.nicknames as List<String>, value.websites as List<String>, value.serverPhotoHash, value.localPhotoHash,
            value.verified, value.cardCount, value.unverifiedCardCount,
        ),
    )

    /**
     * acmeContactId, acmeUid, fullName, emails, verified, cardCount and unverifiedCardCount have
     * no default, so JSON lacking any of them fails; acmeUid and fullName may be null but must be
     * present.
     */
    override fun deserialize(decoder: Decoder): Contact = decoder.decodeSerializableValue(ContactJson.serializer()).let {
        Contact(
            it.acmeContactId, it.acmeUid, it.fullName, it.structuredName, it.emails, it.phones, it.addresses, it.organization,
            it.notes, it.imAccounts, it.birthday, it.anniversary, it.nicknames, it.websites, null, it.serverPhotoHash,
            it.localPhotoHash, it.verified, it.cardCount, it.unverifiedCardCount, emptyList<Any>(),
        )
    }
}

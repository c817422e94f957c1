/*
 * Rewrites a contact's decrypted vCards so that only the fields a ContactDiff changes are touched.
 * The constructor parses each card entry into a (signing mode, VCard) pair. addSnapshot renders
 * the diff's new values through ContactSerializer into a throwaway signed card and encrypted card,
 * then moves the matching properties from them into the kept cards. entries writes the cards back
 * as vCard 4.0 text. The cards list is the only shared state, and card may append a new card to it
 * when no card of the needed kind exists.
 */
package unnamed

import ezvcard.Ezvcard
import ezvcard.VCard
import ezvcard.VCardVersion
import ezvcard.property.Address
import ezvcard.property.Anniversary
import ezvcard.property.Birthday
import ezvcard.property.Email
import ezvcard.property.FormattedName
import ezvcard.property.Impp
import ezvcard.property.Nickname
import ezvcard.property.Note
import ezvcard.property.Organization
import ezvcard.property.Photo
import ezvcard.property.StructuredName
import ezvcard.property.Telephone
import ezvcard.property.Title
import ezvcard.property.Uid
import ezvcard.property.Url
import ezvcard.property.VCardProperty

/**
 * Patches Proton's decrypted cards of a contact (Contact.cards, ContactCardEntry) with a
 * ContactDiff, so that only the changed blocks are rewritten: the properties of each changed
 * field are replaced by the new values, written as ContactSerializer writes a whole card (FN,
 * UID and EMAIL on the signed card, the rest on the encrypted one), while properties the app does
 * not read stay as they were. A list field is patched item by item with the diff's keys. Each
 * card keeps its type; a field whose card kind is missing gets a new card of that kind.
 */
class CardBuilder(existingCards: List<*>, private val vcardUid: String) {

    /**
     * mapNotNullTo drops an entry whose text parses to no vCard, because first() yields null for
     * it. The other entries keep their order, which is the order entries returns. Every element
     * must be a ContactCardEntry, or the cast throws.
     */
    private val cards: MutableList<Pair<SigningMode, VCard>> = existingCards.mapNotNullTo(ArrayList()) { card ->
        val entry = card as ContactCardEntry
        Ezvcard.parse(entry.vcard).first()?.let { Pair(entry.mode, it) }
    }

    /**
     * Applies one diff and can be called again with another. Each call renders only that diff's
     * values. Scalar fields are swapped whole when their change is non-null. List fields go
     * through patch, which gives a vCard property and a diff item the same key so the two sides
     * can be matched.
     */
    fun addSnapshot(diff: ContactDiff) {
        val (signed, encrypted) = render(diff)
        // setProperty drops any UID already on the signed card, so the card always ends up with
        // exactly vcardUid. When no signed card exists yet, card creates it here.
        card(SigningMode.SIGNED).setProperty(Uid::class.java, Uid(vcardUid))
        if (diff.fullName != null) replace(FormattedName::class.java, signed, SigningMode.SIGNED)
        if (diff.structuredName != null) replace(StructuredName::class.java, encrypted, SigningMode.ENCRYPTED_AND_SIGNED)
        // One organization change rewrites both the ORG and TITLE properties from the rendered
        // encrypted card.
        if (diff.organization != null) {
            replace(Organization::class.java, encrypted, SigningMode.ENCRYPTED_AND_SIGNED)
            replace(Title::class.java, encrypted, SigningMode.ENCRYPTED_AND_SIGNED)
        }
        if (diff.notes != null) replace(Note::class.java, encrypted, SigningMode.ENCRYPTED_AND_SIGNED)
        if (diff.birthday != null) replace(Birthday::class.java, encrypted, SigningMode.ENCRYPTED_AND_SIGNED)
        if (diff.anniversary != null) replace(Anniversary::class.java, encrypted, SigningMode.ENCRYPTED_AND_SIGNED)
        if (diff.nicknames != null) replace(Nickname::class.java, encrypted, SigningMode.ENCRYPTED_AND_SIGNED)
        if (diff.websites != null) replace(Url::class.java, encrypted, SigningMode.ENCRYPTED_AND_SIGNED)
        if (diff.photo != null) replace(Photo::class.java, encrypted, SigningMode.ENCRYPTED_AND_SIGNED)
        // An EMAIL property is keyed by its value and a diff item by its address, so emails are
        // matched on the address text alone.
        patch(Email::class.java, diff.emails, signed, SigningMode.SIGNED, { it.value }, { (it as DecryptedEmail).address })
        // A phone is keyed by its text form, or failing that by the number of its tel URI. A
        // property with neither gets a null key, which no item key (always a String) can equal, so
        // patch never removes or copies it.
        patch(Telephone::class.java, diff.phones, encrypted, SigningMode.ENCRYPTED_AND_SIGNED, { it.text ?: it.uri?.number },
            { (it as DecryptedTelephone).number })
        // An address property's key joins its seven parts with "|", turning null parts into empty
        // text. For example, a street-only address "Main St" gives "||Main St||||".
        patch(Address::class.java, diff.addresses, encrypted, SigningMode.ENCRYPTED_AND_SIGNED,
            { listOf(it.poBox, it.extendedAddress, it.streetAddress, it.locality, it.region, it.postalCode, it.country).joinToString("|") { p -> p ?: "" } },
            { ContactDiffUtil.buildKey(it as DecryptedAdr) })
        // An IMPP key is protocol:handle. A null protocol is written as the text null by Kotlin's
        // string concatenation.
        patch(Impp::class.java, diff.imAccounts, encrypted, SigningMode.ENCRYPTED_AND_SIGNED, { it.protocol + ":" + it.handle },
            { (it as DecryptedIm).scheme + ":" + it.handle })
        // Emails are grouped itemN on the signed card; a new one whose group is taken gets the
        // first free number (groups compare without case, as vCard names do).
        val emails = card(SigningMode.SIGNED).getProperties(Email::class.java)
        // Example: emails grouped [item1, none, ITEM1]. The first one keeps item1. The second
        // finds item1 taken and gets item2. The third's item1 is already taken, so it is
        // renumbered and becomes item3.
        val taken = HashSet<String>()
        var next = 1
        for (email in emails) {
            val group = email.group?.lowercase()
            if (group != null && taken.add(group)) continue
            // The check also skips numbers held by emails later in the list, so a later email
            // keeps its own group.
            while ("item$next" in taken || emails.any { it.group?.lowercase() == "item$next" }) next++
            email.group = "item$next"
            taken.add("item$next")
        }
    }

    /** The cards as (type, vCard 4.0 text), in their order. */
    fun entries(): List<Pair<SigningMode, String>> = cards.map { (mode, vcard) ->
        Pair(mode, Ezvcard.write(vcard).version(VCardVersion.V4_0).prodId(false).go().trim())
    }

    /** The changed values as ContactSerializer writes them: (signed card, encrypted card). */
    private fun render(diff: ContactDiff): Pair<VCard, VCard> {
        // Added items come before modified ones. Removed items are never rendered, because patch
        // only deletes them.
        val emails = ArrayList<Any?>(diff.emails.added).apply { addAll(diff.emails.modified) }
        val phones = ArrayList<Any?>(diff.phones.added).apply { addAll(diff.phones.modified) }
        val addresses = ArrayList<Any?>(diff.addresses.added).apply { addAll(diff.addresses.modified) }
        val ims = ArrayList<Any?>(diff.imAccounts.added).apply { addAll(diff.imAccounts.modified) }
        // Fields the diff leaves alone are passed as null or as empty lists, so the rendered cards
        // carry only the changed values.
        val contact = Contact(
            "", vcardUid, diff.fullName?.value as String?, diff.structuredName?.value as DecryptedStructuredName?,
            emails, phones, addresses, diff.organization?.value as Organization2?, listOrEmpty(diff.notes), ims,
            diff.birthday?.value as String?, diff.anniversary?.value as String?, listOrEmpty(diff.nicknames),
            listOrEmpty(diff.websites), diff.photo?.value as Photo2?, null, null, true, 0, 0, emptyList<Any>(),
        )
        // No key is needed to write the texts: the codec hands each card back as it is.
        val written = ContactSerializer { payload ->
            EncryptedPayload(if (payload is SignOnlyPayload) payload.plaintext else (payload as PlainPayload).text, null)
        }.serialize(contact) as List<io.prilerel.core.proton.api.contacts.ContactCardDto>
        // The first written card is used as the signed card and the second as the encrypted one.
        // serialize must return at least two cards, or the indexing throws.
        return Pair(Ezvcard.parse(written[0].data).first(), Ezvcard.parse(written[1].data).first())
    }

    /**
     * A null change or a null value gives an empty list. A value that is not a List makes the cast
     * throw.
     */
    private fun listOrEmpty(change: FieldChange?): List<*> = (change?.value as List<*>?) ?: emptyList<Any>()

    /** The first card of that kind (an encrypted card serves the encrypted kinds), made if missing. */
    private fun card(mode: SigningMode): VCard {
        // An encrypted request accepts a card of either encrypted kind. A signed request accepts
        // only a signed card.
        val kinds = if (mode == SigningMode.SIGNED) listOf(SigningMode.SIGNED) else listOf(SigningMode.ENCRYPTED_AND_SIGNED, SigningMode.ENCRYPTED)
        cards.firstOrNull { it.first in kinds }?.let { return it.second }
        // The new card takes the requested mode and goes at the end, so later calls find it and
        // entries returns it last.
        return VCard().also { cards.add(Pair(mode, it)) }
    }

    /**
     * Removes every property of this type from all cards, not just the target, so a field never
     * stays duplicated on another card. Then it copies the rendered properties of the type,
     * possibly none, onto the first card of the mode.
     */
    private fun <T : VCardProperty> replace(type: Class<T>, source: VCard, mode: SigningMode) {
        for ((_, vcard) in cards) vcard.removeProperties(type)
        val target = card(mode)
        for (property in source.getProperties(type)) target.addProperty(property)
    }

    companion object {
        /** applyPhones' add (CardPatcher.addPhone): puts one more phone on the encrypted card. */
        @JvmStatic
        fun addPhone(builder: CardBuilder, phone: DecryptedTelephone) {
            // Every other list field gets the empty patch none, which patch skips, and every
            // scalar field is null. Only the phone is added, apart from addSnapshot resetting the
            // UID and renumbering email groups.
            val none = ListPatch(ArrayList<Any?>(), ArrayList<Any?>(), ArrayList<Any?>())
            builder.addSnapshot(ContactDiff(null, null, none, ListPatch(arrayListOf<Any?>(phone), ArrayList<Any?>(), ArrayList<Any?>()),
                none, none, null, null, null, null, null, null, null))
        }
    }

    /**
     * Example: with removed=[a@x] and added=[b@x], the EMAIL a@x is deleted from every card and
     * the rendered b@x is put on the signed card. Modified items are both deleted and re-added
     * under their keys.
     */
    private fun <T : VCardProperty> patch(
        type: Class<T>, change: ListPatch, source: VCard, mode: SigningMode, propertyKey: (T) -> String?, itemKey: (Any?) -> String,
    ) {
        // An empty patch returns before anything else, so the cards stay untouched and card never
        // creates a missing card for it.
        if (change.isEmpty()) return
        // gone and wanted compare keys as text, so two items that share a key are treated as one.
        val gone = (change.removed + change.modified).mapTo(HashSet()) { itemKey(it) }
        for ((_, vcard) in cards) {
            vcard.getProperties(type).filter { propertyKey(it) in gone }.forEach { vcard.removeProperty(it) }
        }
        val wanted = (change.added + change.modified).mapTo(HashSet()) { itemKey(it) }
        val target = card(mode)
        for (property in source.getProperties(type)) if (propertyKey(property) in wanted) target.addProperty(property)
    }
}

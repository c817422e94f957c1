/*
 * Maps a decrypted server contact onto the ContactRow written to the device provider, as the
 * inverse of ContactMapper.toContact. lower turns each type list into a lowercase set, then
 * phoneType, imProtocol and the home/work checks each pick one provider enum by a fixed
 * precedence. Lists keep their original order, and no row is returned when nothing would be left
 * to write.
 */
package unnamed

/**
 * A decrypted Proton contact as the Android row it is written as. vCard TYPE values choose the
 * provider types; an ADR's extended part goes to the neighborhood column, its PO box to the
 * PO box column (ContactDetails.extended).
 */
object ContactRowMapper {

    /** Null when the contact has neither a name nor any field, which no raw contact can hold. */
    fun toRow(contact: Contact): ContactRow? {
        val name = contact.structuredName?.let {
            // Each list of name parts becomes one space-joined string. An empty, all-null or blank
            // list gives null rather than an empty string.
            ContactField(it.given, it.family, joined(it.additionalNames), joined(it.prefixes), joined(it.suffixes))
        }
        val emails = ArrayList<String>()
        // Only emails typed home or work get an entry, keyed by address. For a repeated address, a
        // later home or work type replaces the earlier one, while a later untyped copy leaves it
        // in place.
        val emailTypes = LinkedHashMap<String, EmailType2>()
        for (email in contact.emails as List<DecryptedEmail>) {
            emails.add(email.address)
            val types = lower(email.types)
            // Home is checked first, so an email typed both home and work counts as HOME.
            when {
                "home" in types -> emailTypes[email.address] = EmailType2.HOME
                "work" in types -> emailTypes[email.address] = EmailType2.WORK
            }
        }
        val phones = (contact.phones as List<DecryptedTelephone>).map {
            ContactSummary(it.number, phoneType(lower(it.types)), it.preferred)
        }
        val addresses = (contact.addresses as List<DecryptedAdr>).map {
            val types = lower(it.types)
            val type = if ("home" in types) PostalType.HOME else if ("work" in types) PostalType.WORK else PostalType.OTHER
            ContactDetails(it.street, it.locality, it.region, it.postalCode, it.country, it.extended, it.poBox, type, it.preferred)
        }
        val organization = contact.organization?.let { OrganizationData(it.company, it.department, it.title) }
        val ims = (contact.imAccounts as List<DecryptedIm>).map { im ->
            val protocol = imProtocol(im.scheme)
            val types = lower(im.types)
            val type = if ("home" in types) ImType.HOME else if ("work" in types) ImType.WORK else ImType.OTHER
            // A scheme Android has no protocol for is kept as the custom protocol's label.
            ContactIdentity(im.handle, protocol, if (protocol == ImProtocol.CUSTOM) im.scheme else null, type)
        }
        val notes = contact.notes as List<String>
        val nicknames = contact.nicknames as List<String>
        val websites = contact.websites as List<String>
        // A blank full name counts as absent, both in the row and in the emptiness check.
        val fullName = contact.fullName?.takeIf { it.isNotBlank() }
        // Any single present field keeps the row. A structured name counts as present whenever it
        // exists, even if all its parts are null.
        val empty = fullName == null && name == null && emails.isEmpty() && phones.isEmpty() && addresses.isEmpty() &&
            organization == null && notes.isEmpty() && ims.isEmpty() && contact.birthday == null &&
            contact.anniversary == null && nicknames.isEmpty() && websites.isEmpty() && contact.photo == null
        if (empty) return null
        return ContactRow(
            contact.acmeContactId, fullName, name, emails, phones, addresses, organization, notes, ims,
            contact.birthday, contact.anniversary, nicknames, websites, contact.photo, emptyList<Long>(), emailTypes,
        )
    }

    private fun joined(parts: List<*>?): String? = parts?.filterNotNull()?.joinToString(" ")?.takeIf { it.isNotBlank() }

    /**
     * A null list gives an empty set, null entries are dropped, and the rest are lowercased
     * through toString, so ["WORK", null, "Cell"] becomes {"work", "cell"}.
     */
    private fun lower(types: List<*>?): Set<String> = types.orEmpty().mapNotNull { it?.toString()?.lowercase() }.toSet()

    /**
     * The order of checks sets the precedence: {"work", "cell"} gives MOBILE because cell is
     * checked before work, and "fax" without "work" gives FAX_HOME even when "home" is absent.
     */
    private fun phoneType(types: Set<String>) = when {
        "fax" in types && "work" in types -> ContactSource2.FAX_WORK
        "fax" in types -> ContactSource2.FAX_HOME
        "pager" in types -> ContactSource2.PAGER
        "cell" in types -> ContactSource2.MOBILE
        "main" in types || "x-main" in types -> ContactSource2.MAIN
        "work" in types -> ContactSource2.WORK
        "home" in types -> ContactSource2.HOME
        else -> ContactSource2.OTHER
    }

    /**
     * Scheme matching ignores case. Null and every unlisted scheme give CUSTOM, whose label keeps
     * the scheme in its original case.
     */
    private fun imProtocol(scheme: String?) = when (scheme?.lowercase()) {
        "aim" -> ImProtocol.AIM
        "msnim" -> ImProtocol.MSN
        "ymsgr" -> ImProtocol.YAHOO
        "skype" -> ImProtocol.SKYPE
        "qq" -> ImProtocol.QQ
        "gtalk" -> ImProtocol.GOOGLE_TALK
        "icq" -> ImProtocol.ICQ
        "xmpp" -> ImProtocol.JABBER
        "sip" -> ImProtocol.NETMEETING
        else -> ImProtocol.CUSTOM
    }
}

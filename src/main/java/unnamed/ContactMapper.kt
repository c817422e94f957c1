/*
 * Rebuilds a push Contact from a ContactRow by mapping each of the row's lists in order and
 * turning provider enums into lowercase type strings through typeOf, phoneTypes and scheme, which
 * are pure lookups with no shared state. The strings are chosen so that ContactRowMapper.toRow
 * maps them back to the same enums. For example, FAX_HOME gives ["fax", "home"], and "fax" without
 * "work" comes back as FAX_HOME.
 */
package unnamed

/**
 * An Android row as the push's Contact, the way back of ContactRowMapper.toRow: provider types
 * become the vCard TYPE values toRow reads, the row's PO box column the ADR's PO box and its
 * neighborhood the extended part. A phone's contact is its own, so it counts as verified and
 * carries no server cards or hashes.
 */
object ContactMapper {

    @JvmStatic
    fun toContact(row: ContactRow, id: String, uid: String?): Contact {
        // A single middle name, prefix or suffix becomes a one-element list, and null becomes an
        // empty list. toRow joins such lists with spaces, so additional names ["A", "B"] come back
        // as the one entry "A B".
        val name = row.structuredName?.let {
            DecryptedStructuredName(
                it.givenName, it.familyName, listOfNotNull(it.middleName), listOfNotNull(it.prefix), listOfNotNull(it.suffix),
            )
        }
        // The type is looked up by address, so equal addresses always get the same type. Anything
        // other than HOME or WORK gives no type at all.
        val emails = (row.emails as List<String>).map { address ->
            val types = when (row.getEmailType(address)) {
                EmailType2.HOME -> listOf("home")
                EmailType2.WORK -> listOf("work")
                else -> emptyList()
            }
            DecryptedEmail(address, types, false)
        }
        val phones = (row.phones as List<ContactSummary>).map {
            DecryptedTelephone(it.number, phoneTypes(it.source), it.primary)
        }
        val addresses = (row.addresses as List<ContactDetails>).map {
            DecryptedAdr(
                it.extended, it.neighborhood, it.street, it.locality, it.region, it.postalCode, it.country,
                typeOf(it.type == PostalType.HOME, it.type == PostalType.WORK), it.primary,
            )
        }
        val ims = (row.imAccounts as List<ContactIdentity>).map {
            // Only a custom protocol uses its label as the scheme. toRow turns any scheme it
            // doesn't know back into CUSTOM with that scheme as the label, and a null label stays
            // a null scheme.
            val scheme = if (it.protocol == ImProtocol.CUSTOM) it.label else scheme(it.protocol)
            DecryptedIm(it.handle, scheme, typeOf(it.type == ImType.HOME, it.type == ImType.WORK))
        }
        val organization = row.organization?.let { Organization2(it.company, it.department, it.title) }
        // Every list goes to the Contact as a new ArrayList, so later changes to the Contact's
        // lists don't reach the row's lists.
        return Contact(
            id, uid, row.displayName, name, ArrayList(emails), ArrayList(phones), ArrayList(addresses), organization,
            ArrayList(row.notes), ArrayList(ims), row.birthday, row.anniversary, ArrayList(row.nicknames),
            ArrayList(row.websites), row.photo, null, null, true, 0, 0, emptyList<Any>(),
        )
    }

    /**
     * Home wins when both flags are set, and neither flag gives an empty list.
     */
    private fun typeOf(home: Boolean, work: Boolean) = if (home) listOf("home") else if (work) listOf("work") else emptyList()

    /**
     * Used as an expression over an enum, this when must cover every ContactSource2, so adding a
     * source stops compilation until it gets a mapping here.
     */
    private fun phoneTypes(source: ContactSource2) = when (source) {
        ContactSource2.MAIN -> listOf("main")
        ContactSource2.HOME -> listOf("home")
        ContactSource2.MOBILE -> listOf("cell")
        ContactSource2.WORK -> listOf("work")
        ContactSource2.FAX_WORK -> listOf("fax", "work")
        ContactSource2.FAX_HOME -> listOf("fax", "home")
        ContactSource2.PAGER -> listOf("pager")
        ContactSource2.OTHER -> emptyList()
    }

    /**
     * The inverse of ContactRowMapper.imProtocol for every protocol except CUSTOM, whose scheme
     * comes from the label in the ims mapping instead.
     */
    private fun scheme(protocol: ImProtocol) = when (protocol) {
        ImProtocol.AIM -> "aim"
        ImProtocol.MSN -> "msnim"
        ImProtocol.YAHOO -> "ymsgr"
        ImProtocol.SKYPE -> "skype"
        ImProtocol.QQ -> "qq"
        ImProtocol.GOOGLE_TALK -> "gtalk"
        ImProtocol.ICQ -> "icq"
        ImProtocol.JABBER -> "xmpp"
        ImProtocol.NETMEETING -> "sip"
        ImProtocol.CUSTOM -> null
    }
}

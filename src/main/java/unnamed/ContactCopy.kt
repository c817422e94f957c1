package unnamed

/**
 * Kotlin's named-argument copy of the Java Contact (its static copy with mask 0): a field not
 * named keeps this contact's value; the two ids always do.
 */
fun Contact.copy(
    fullName: String? = this.fullName,
    structuredName: DecryptedStructuredName? = this.structuredName,
    emails: List<*> = this.emails,
    phones: List<*> = this.phones,
    addresses: List<*> = this.addresses,
    organization: Organization2? = this.organization,
    notes: List<*> = this.notes,
    imAccounts: List<*> = this.imAccounts,
    birthday: String? = this.birthday,
    anniversary: String? = this.anniversary,
    nicknames: List<*> = this.nicknames,
    websites: List<*> = this.websites,
    photo: Photo2? = this.photo,
    serverPhotoHash: String? = this.serverPhotoHash,
    localPhotoHash: String? = this.localPhotoHash,
    verified: Boolean = this.verified,
    cardCount: Int = this.cardCount,
    unverifiedCardCount: Int = this.unverifiedCardCount,
    cards: List<*> = this.cards,
): Contact = Contact.copy(
    this, fullName, structuredName, ArrayList(emails), ArrayList(phones), ArrayList(addresses), organization, notes,
    ArrayList(imAccounts), birthday, anniversary, ArrayList(nicknames), ArrayList(websites), photo, serverPhotoHash,
    localPhotoHash, verified, cardCount, unverifiedCardCount, cards, 0,
)

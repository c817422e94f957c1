package io.prilerel.core.proton.api.contacts

/** The card of a contact being created has the same shape as any other card. */
typealias ContactCard = ContactCardDto

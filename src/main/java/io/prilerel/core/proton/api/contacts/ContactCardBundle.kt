package io.prilerel.core.proton.api.contacts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The cards of one contact to create. */
@Serializable
data class ContactCardBundle(
    @SerialName("Cards") val cards: List<ContactCard>,
)

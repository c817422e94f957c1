package io.prilerel.core.proton.api.contacts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The contact's full new card list. */
@Serializable
data class UpdateContactRequest(
    @SerialName("Cards") val cards: List<ContactCardDto>,
)

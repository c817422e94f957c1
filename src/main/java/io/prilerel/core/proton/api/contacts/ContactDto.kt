package io.prilerel.core.proton.api.contacts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A contact with its cards; callers build it from an ID and whatever else they know. */
@Serializable
data class ContactDto(
    @SerialName("ID") val id: String,
    @SerialName("UID") val uid: String = "",
    @SerialName("Name") val name: String = "",
    @SerialName("Cards") val cards: List<ContactCardDto> = emptyList(),
    @SerialName("ContactEmails") val contactEmails: List<ContactEmailDto> = emptyList(),
    @SerialName("LabelIDs") val labelIds: List<String> = emptyList(),
    @SerialName("ModifyTime") val modifyTime: Long = 0L,
)

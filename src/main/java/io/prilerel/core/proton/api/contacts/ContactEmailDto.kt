package io.prilerel.core.proton.api.contacts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One EMAIL of a contact's signed card; contact groups are labels on these. */
@Serializable
data class ContactEmailDto(
    @SerialName("ID") val id: String,
    @SerialName("Email") val email: String = "",
    @SerialName("Name") val name: String = "",
    @SerialName("Type") val type: List<String> = emptyList(),
    @SerialName("LabelIDs") val labelIds: List<String> = emptyList(),
    @SerialName("ContactID") val contactId: String = "",
)

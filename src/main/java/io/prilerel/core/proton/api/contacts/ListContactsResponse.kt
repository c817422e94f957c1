package io.prilerel.core.proton.api.contacts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One page of contacts; Total counts all pages. */
@Serializable
data class ListContactsResponse(
    @SerialName("Code") val code: Int = 0,
    @SerialName("Contacts") val contacts: List<ContactMetadataDto> = emptyList(),
    @SerialName("Total") val total: Int = 0,
)

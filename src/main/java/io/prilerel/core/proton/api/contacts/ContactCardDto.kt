package io.prilerel.core.proton.api.contacts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One vCard: Type 0 clear, 1 encrypted, 2 signed, 3 encrypted and signed. */
@Serializable
data class ContactCardDto(
    @SerialName("Type") val type: Int,
    @SerialName("Data") val data: String,
    @SerialName("Signature") val signature: String? = null,
)

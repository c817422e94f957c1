package io.prilerel.core.proton.api.contacts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Code 1000 with the new Contact, else an error Code and message. */
@Serializable
data class CreateContactResponseBody(
    @SerialName("Code") val code: Int = 0,
    @SerialName("Error") val error: String? = null,
    @SerialName("Contact") val contact: ContactDto? = null,
)

/*
 * Decodes one entry of the Responses list, pairing an ID with its DeleteResponseBody; both fields
 * are required.
 */
package io.prilerel.core.proton.api.contacts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LabelResponseItem(
    @SerialName("ID") val id: String,
    @SerialName("Response") val response: DeleteResponseBody,
)

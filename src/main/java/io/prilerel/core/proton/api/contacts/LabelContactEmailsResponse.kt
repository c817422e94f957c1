/*
 * Decodes a batch reply in which an absent Code becomes 0 and absent Responses become an empty
 * list.
 */
package io.prilerel.core.proton.api.contacts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LabelContactEmailsResponse(
    @SerialName("Code") val code: Int = 0,
    @SerialName("Responses") val responses: List<LabelResponseItem> = emptyList(),
)

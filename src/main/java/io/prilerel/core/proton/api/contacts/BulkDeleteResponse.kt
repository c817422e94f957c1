package io.prilerel.core.proton.api.contacts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One Response per ID; a missing Response counts as not acknowledged. */
@Serializable
data class BulkDeleteResponse(
    @SerialName("Code") val code: Int = 0,
    @SerialName("Responses") val responses: List<BulkDeleteResponseItem> = emptyList(),
)

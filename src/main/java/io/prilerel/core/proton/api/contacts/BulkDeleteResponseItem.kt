/*
 * The outcome for one ID of a bulk delete, carrying that ID's own Code and Error.
 */
package io.prilerel.core.proton.api.contacts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BulkDeleteResponseItem(
    @SerialName("ID") val id: String,
    @SerialName("Response") val response: DeleteResponseBody? = null,
)

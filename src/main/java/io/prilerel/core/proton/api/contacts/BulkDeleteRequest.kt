/*
 * Body of the bulk delete: the IDs of every contact to delete in one call.
 */
package io.prilerel.core.proton.api.contacts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BulkDeleteRequest(
    @SerialName("IDs") val ids: List<String>,
)

/*
 * One ID's delete outcome: its Code and an Error text that is null when absent.
 */
package io.prilerel.core.proton.api.contacts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeleteResponseBody(
    @SerialName("Code") val code: Int = 0,
    @SerialName("Error") val error: String? = null,
)

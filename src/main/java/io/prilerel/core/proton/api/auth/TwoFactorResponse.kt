/*
 * Reply of the second-factor call with the session's scopes after that step.
 */
package io.prilerel.core.proton.api.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TwoFactorResponse(
    @SerialName("Code") val code: Int = 0,
    @SerialName("Scopes") val scopes: List<String> = emptyList(),
)

/*
 * Reply of a token refresh carrying the new access and refresh tokens; UID may be absent, so it
 * defaults to null rather than to an empty string.
 */
package io.prilerel.core.proton.api.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RefreshResponse(
    @SerialName("Code") val code: Int = 0,
    @SerialName("AccessToken") val accessToken: String = "",
    @SerialName("RefreshToken") val refreshToken: String = "",
    @SerialName("UID") val uid: String? = null,
    @SerialName("TokenType") val tokenType: String? = null,
    @SerialName("Scopes") val scopes: List<String> = emptyList(),
)

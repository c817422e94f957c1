/*
 * Body of a token refresh for one UID; only uid and refreshToken vary, and the grant fields keep
 * their fixed defaults.
 */
package io.prilerel.core.proton.api.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RefreshRequest(
    @SerialName("UID") val uid: String,
    @SerialName("RefreshToken") val refreshToken: String,
    @SerialName("ResponseType") val responseType: String = "token",
    @SerialName("GrantType") val grantType: String = "refresh_token",
    @SerialName("RedirectURI") val redirectUri: String = "https://protonmail.ch",
)

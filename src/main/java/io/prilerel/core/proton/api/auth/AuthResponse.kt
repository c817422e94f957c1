/*
 * Reply of the SRP proof call: the session's UID and tokens, the server proof and the
 * second-factor state. Every field has a default, so a missing 2FA object reads as nothing enabled
 * and a missing PasswordMode as 1.
 */
package io.prilerel.core.proton.api.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthResponse(
    @SerialName("Code") val code: Int = 0,
    @SerialName("UID") val uid: String = "",
    @SerialName("UserID") val userId: String = "",
    @SerialName("AccessToken") val accessToken: String = "",
    @SerialName("RefreshToken") val refreshToken: String = "",
    @SerialName("TokenType") val tokenType: String? = null,
    @SerialName("Scopes") val scopes: List<String> = emptyList(),
    @SerialName("ServerProof") val serverProof: String = "",
    @SerialName("PasswordMode") val passwordMode: Int = 1,
    @SerialName("2FA") val twoFactor: TwoFactorInfo = TwoFactorInfo(),
)

package io.prilerel.core.proton.api.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthInfoRequest(
    @SerialName("Username") val username: String,
)

/** The SRP parameters for one sign-in: Version below 3 is refused by the login model. */
@Serializable
data class InfoResponse(
    @SerialName("Code") val code: Int = 0,
    @SerialName("Version") val version: Int = 0,
    @SerialName("Modulus") val modulus: String = "",
    @SerialName("ServerEphemeral") val serverEphemeral: String = "",
    @SerialName("Salt") val salt: String = "",
    @SerialName("SRPSession") val srpSession: String = "",
)

@Serializable
data class AuthRequest(
    @SerialName("Username") val username: String,
    @SerialName("ClientEphemeral") val clientEphemeral: String,
    @SerialName("ClientProof") val clientProof: String,
    @SerialName("SRPSession") val srpSession: String,
)

/** Enabled: bit 1 TOTP, bit 2 FIDO2. */
@Serializable
data class TwoFactorInfo(
    @SerialName("Enabled") val enabled: Int = 0,
)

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

@Serializable
data class TwoFactorRequest(
    @SerialName("TwoFactorCode") val twoFactorCode: String,
)

@Serializable
data class TwoFactorResponse(
    @SerialName("Code") val code: Int = 0,
    @SerialName("Scopes") val scopes: List<String> = emptyList(),
)

@Serializable
data class RefreshRequest(
    @SerialName("UID") val uid: String,
    @SerialName("RefreshToken") val refreshToken: String,
    @SerialName("ResponseType") val responseType: String = "token",
    @SerialName("GrantType") val grantType: String = "refresh_token",
    @SerialName("RedirectURI") val redirectUri: String = "https://protonmail.ch",
)

@Serializable
data class RefreshResponse(
    @SerialName("Code") val code: Int = 0,
    @SerialName("AccessToken") val accessToken: String = "",
    @SerialName("RefreshToken") val refreshToken: String = "",
    @SerialName("UID") val uid: String? = null,
    @SerialName("TokenType") val tokenType: String? = null,
    @SerialName("Scopes") val scopes: List<String> = emptyList(),
)

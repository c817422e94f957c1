package io.prilerel.core.proton.api.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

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

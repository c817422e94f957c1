package io.prilerel.core.proton.api.users

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An armored user key, locked with the passphrase derived from the password and its key salt. */
@Serializable
data class UserKeyDto(
    @SerialName("ID") val id: String,
    @SerialName("Primary") val primary: Int = 0,
    @SerialName("Active") val active: Int = 0,
    @SerialName("PrivateKey") val privateKey: String,
)

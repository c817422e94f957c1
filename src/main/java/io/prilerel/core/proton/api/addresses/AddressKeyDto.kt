package io.prilerel.core.proton.api.addresses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An armored address key. Without a Token it is locked with the key password; with one, its
 * passphrase is the Token (a message to the user keys) and Signature signs that passphrase.
 */
@Serializable
data class AddressKeyDto(
    @SerialName("ID") val id: String,
    @SerialName("Active") val active: Int = 0,
    @SerialName("Primary") val primary: Int = 0,
    @SerialName("PrivateKey") val privateKey: String,
    @SerialName("Token") val token: String? = null,
    @SerialName("Signature") val signature: String? = null,
)

package io.prilerel.core.proton.api.users

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The base64 salt of one user key's passphrase; null for keys without one. */
@Serializable
data class KeySalt(
    @SerialName("ID") val id: String,
    @SerialName("KeySalt") val keySalt: String? = null,
)

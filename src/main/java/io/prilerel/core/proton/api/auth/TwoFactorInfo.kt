package io.prilerel.core.proton.api.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Enabled: bit 1 TOTP, bit 2 FIDO2. */
@Serializable
data class TwoFactorInfo(
    @SerialName("Enabled") val enabled: Int = 0,
)

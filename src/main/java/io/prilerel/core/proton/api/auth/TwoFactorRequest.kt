/*
 * Body of the second-factor call: the code the user entered.
 */
package io.prilerel.core.proton.api.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TwoFactorRequest(
    @SerialName("TwoFactorCode") val twoFactorCode: String,
)

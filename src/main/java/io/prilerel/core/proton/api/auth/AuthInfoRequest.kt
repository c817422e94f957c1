/*
 * Body of the first sign-in call, which asks for this username's SRP parameters.
 */
package io.prilerel.core.proton.api.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthInfoRequest(
    @SerialName("Username") val username: String,
)

/*
 * The user reply; User has no default, so a reply without it fails to decode.
 */
package io.prilerel.core.proton.api.users

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetUserResponse(
    @SerialName("Code") val code: Int = 0,
    @SerialName("User") val user: UserDto,
)

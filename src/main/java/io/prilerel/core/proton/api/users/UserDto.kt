/*
 * A user as decoded: a missing Name becomes null and missing Keys an empty list.
 */
package io.prilerel.core.proton.api.users

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserDto(
    @SerialName("ID") val id: String,
    @SerialName("Name") val name: String? = null,
    @SerialName("Keys") val keys: List<UserKeyDto> = emptyList(),
)

/*
 * One address as the addresses call returns it; a reply without Keys gives an empty key list.
 */
package io.prilerel.core.proton.api.addresses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddressDto(
    @SerialName("ID") val id: String,
    @SerialName("Email") val email: String,
    @SerialName("Keys") val keys: List<AddressKeyDto> = emptyList(),
)

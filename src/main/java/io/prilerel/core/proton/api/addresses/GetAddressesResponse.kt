/*
 * Reply of the addresses call, where a missing Code or Addresses field takes its default.
 */
package io.prilerel.core.proton.api.addresses

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class GetAddressesResponse(
    @SerialName("Code") val code: Int = 0,
    @SerialName("Addresses") val addresses: List<AddressDto> = emptyList(),
) {
    companion object {
        /**
         * Serializer for a bare address list, for code that decodes Addresses apart from the
         * envelope.
         */
        @JvmStatic
        fun addressListSerializer(): KSerializer<List<AddressDto>> = ListSerializer(AddressDto.serializer())
    }
}

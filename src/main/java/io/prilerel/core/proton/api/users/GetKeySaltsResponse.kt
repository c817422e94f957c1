/*
 * The decoded key-salts reply: a missing Code becomes 0 and missing KeySalts an empty list;
 * keySaltListSerializer decodes a bare JSON array of salts.
 */
package io.prilerel.core.proton.api.users

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class GetKeySaltsResponse(
    @SerialName("Code") val code: Int = 0,
    @SerialName("KeySalts") val keySalts: List<KeySalt> = emptyList(),
) {
    companion object {
        @JvmStatic
        fun keySaltListSerializer(): KSerializer<List<KeySalt>> = ListSerializer(KeySalt.serializer())
    }
}

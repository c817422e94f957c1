/*
 * The decoded labels reply: a missing Code becomes 0 and missing Labels an empty list;
 * labelListSerializer decodes a bare JSON array of labels instead.
 */
package io.prilerel.core.proton.api.labels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class GetLabelsResponse(
    @SerialName("Code") val code: Int = 0,
    @SerialName("Labels") val labels: List<LabelDto> = emptyList(),
) {
    companion object {
        @JvmStatic
        fun labelListSerializer(): KSerializer<List<LabelDto>> = ListSerializer(LabelDto.serializer())
    }
}

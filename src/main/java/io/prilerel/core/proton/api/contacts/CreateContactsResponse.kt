/*
 * Reply to a batch creation: each contact's outcome is the item whose Index matches its position,
 * with Code 1000 in that item's body when it was created.
 */
package io.prilerel.core.proton.api.contacts

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/** Code 1001 with one Response per contact sent, in request order. */
@Serializable
data class CreateContactsResponse(
    @SerialName("Code") val code: Int = 0,
    @SerialName("Responses") val responses: List<CreateContactResponseItem> = emptyList(),
) {
    companion object {
        /**
         * Serializer for the bare Responses list.
         */
        @JvmStatic
        fun responsesSerializer(): KSerializer<List<CreateContactResponseItem>> =
            ListSerializer(CreateContactResponseItem.serializer())
    }
}

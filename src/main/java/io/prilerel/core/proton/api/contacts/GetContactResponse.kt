/*
 * Decodes a reply holding one ContactDto; an absent Code becomes 0, but an absent Contact makes
 * decoding fail.
 */
package io.prilerel.core.proton.api.contacts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetContactResponse(
    @SerialName("Code") val code: Int = 0,
    @SerialName("Contact") val contact: ContactDto,
)

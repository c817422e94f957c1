/*
 * Outcome of one created contact; Index gives its position in the request's Contacts list.
 */
package io.prilerel.core.proton.api.contacts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateContactResponseItem(
    @SerialName("Index") val index: Int = 0,
    @SerialName("Response") val response: CreateContactResponseBody,
)

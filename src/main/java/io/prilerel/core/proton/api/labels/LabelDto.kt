package io.prilerel.core.proton.api.labels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A label; with Type 2 (LabelType.CONTACT_GROUP) a contact group. */
@Serializable
data class LabelDto(
    @SerialName("ID") val id: String,
    @SerialName("Name") val name: String,
    @SerialName("Color") val color: String = "",
    @SerialName("Type") val type: Int = 0,
    @SerialName("Order") val order: Int = 0,
    @SerialName("Path") val path: String? = null,
)

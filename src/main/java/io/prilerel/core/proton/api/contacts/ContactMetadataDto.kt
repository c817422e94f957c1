package io.prilerel.core.proton.api.contacts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A contact as the list gives it: no cards, enough to tell whether it changed. */
@Serializable
data class ContactMetadataDto(
    @SerialName("ID") val id: String,
    @SerialName("UID") val uid: String = "",
    @SerialName("Name") val name: String = "",
    @SerialName("ModifyTime") val modifyTime: Long = 0L,
    @SerialName("LabelIDs") val labelIds: List<String> = emptyList(),
    @SerialName("Size") val size: Long = 0L,
    @SerialName("CreateTime") val createTime: Long = 0L,
)

/*
 * Carries one LabelID and a list of ContactEmailIDs; neither field has a default, so callers must
 * supply both.
 */
package io.prilerel.core.proton.api.contacts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LabelContactEmailsRequest(
    @SerialName("LabelID") val labelId: String,
    @SerialName("ContactEmailIDs") val contactEmailIds: List<String>,
)

/*
 * Body of a batch creation: one card bundle per contact, plus the overwrite and group flags.
 */
package io.prilerel.core.proton.api.contacts

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/** Overwrite 0 refuses a contact whose UID exists; Labels 0 adds no groups. Defaults are sent. */
@Serializable
data class CreateContactsRequest(
    @SerialName("Contacts") val contacts: List<ContactCardBundle>,
    @SerialName("Overwrite") val overwrite: Int = 0,
    @SerialName("Labels") val labels: Int = 0,
) {
    companion object {
        /**
         * Serializer for a bare list of card bundles, for code that encodes Contacts apart from
         * the envelope.
         */
        @JvmStatic
        fun contactsSerializer(): KSerializer<List<ContactCardBundle>> = ListSerializer(ContactCardBundle.serializer())
    }
}

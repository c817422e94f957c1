package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * A contact's merge base as contact_map keeps it (encrypted): the contact as last synced, in a JSON
 * envelope {"v": version, "contact": ...}; Dispatcher.loadMergeBase reads version 2 only. Its
 * serializer is the first commit's EnvelopeSerializer; mask says which of the two elements were read.
 */
class MergeBaseEnvelope(
    @JvmField val mask: Int,
    @JvmField val version: Int,
    @JvmField val contact: Contact?,
) {
    /** A new merge base, written as version 2. */
    constructor(contact: Contact) : this(3, 2, contact)

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun serializer(): KSerializer<MergeBaseEnvelope> = EnvelopeSerializer.INSTANCE as KSerializer<MergeBaseEnvelope>
    }
}

/** The JSON format of the merge-base envelope. */
object MergeBaseFormat {
    @JvmField
    val json: Json = Json
}

package unnamed

/**
 * A contact cut to Proton's field limits by AppHelpers.truncateContact, with what was changed
 * (each kind once, in first-seen order). The push engine destructures it.
 */
data class TruncationResult(@JvmField val contact: Contact, @JvmField val adjustments: Set<AdjustmentType>)

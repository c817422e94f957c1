package unnamed

/** A group the account should have: the Proton label id as the group's sourceid, and its name. */
data class GroupSpec(@JvmField val sourceId: String, @JvmField val title: String)

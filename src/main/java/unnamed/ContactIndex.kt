package unnamed

/**
 * The account's raw contacts by sourceid (several rows may share one), and whether the provider
 * has the sec_in_trash column (a trash instead of deletes).
 */
data class ContactIndex(
    @JvmField val sourceIndex: Map<String, List<RawContactRef>>,
    @JvmField val hasTrashColumn: Boolean,
)

/** One raw contact of the index: its row id and whether it is marked deleted. */
data class RawContactRef(@JvmField val deleted: Boolean, @JvmField val id: Long)

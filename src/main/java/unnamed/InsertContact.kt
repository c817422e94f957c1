package unnamed

/** Adds the row as a new raw contact of the account, its sourceid the row's sourceId (a Proton id). */
data class InsertContact(@JvmField val row: ContactRow) : Command

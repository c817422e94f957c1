package unnamed

/**
 * What a pull run did, logged as "pull done — server= inserted= updated= deleted= unchanged=
 * failed=": server is the number of contacts Proton listed; failed ones could not be fetched,
 * decrypted or written and are tried again on the next run.
 */
data class SyncTotals(
    @JvmField val server: Int = 0,
    @JvmField val inserted: Int = 0,
    @JvmField val updated: Int = 0,
    @JvmField val deleted: Int = 0,
    @JvmField val unchanged: Int = 0,
    @JvmField val failed: Int = 0,
)

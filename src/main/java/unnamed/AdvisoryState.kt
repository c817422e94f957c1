/*
 * Immutable screen state for the advisory check.
 */
package unnamed

/** What the screen shows of the advisory check: when it last ran, what it found, whether it is on. */
class AdvisoryState(
    @JvmField val checkedAt: Long,
    @JvmField val items: List<Vulnerability>,
    @JvmField val enabled: Boolean,
) {
    /**
     * One shared instance with checkedAt 0 and no items.
     */
    companion object {
        /** The check is off (also the state before anything is loaded). */
        @JvmField
        val DISABLED = AdvisoryState(0L, emptyList(), false)
    }
}

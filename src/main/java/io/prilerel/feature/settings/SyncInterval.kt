/*
 * Maps each sync interval choice to a length in hours and a derived minute count; the companion
 * exposes the constants as a list.
 */
package io.prilerel.feature.settings

/**
 * How often the periodic sync runs. [duration] is in hours, the unit of the stored
 * "sync_interval_hours"; [minutes] is what the interval picker hands to the scheduler. OFF stops
 * the periodic sync and leaves the stored interval as it was.
 */
enum class SyncInterval(@JvmField val duration: Long) {
    OFF(0L),
    ONE_HOUR(1L),
    SIX_HOURS(6L),
    TWELVE_HOURS(12L),
    ONE_DAY(24L);

    /**
     * Computed once per constant from duration: TWELVE_HOURS gives 12 * 60 = 720 and OFF gives 0.
     */
    @JvmField
    val minutes: Int = (duration * 60L).toInt()

    companion object {
        /** Every interval in picker order, OFF first. */
        @JvmField
        val all: List<SyncInterval> = entries.toList()
    }
}

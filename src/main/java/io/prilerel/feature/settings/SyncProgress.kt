/*
 * Keeps one process-wide snapshot of sync progress. The sync replaces it with a new immutable
 * SyncProgress at each step and sets it to null at the end, while the screen only reads it.
 */
package io.prilerel.feature.settings

/** What a running sync is doing. */
enum class SyncProgressState {
    CONNECTING,
    SENDING,
    RECEIVING,
    WAITING_FOR_NETWORK,
}

/**
 * Progress of the running sync: [done] of [total] items in [state]. A total of 0 means the count
 * is not known, and the screen then shows an indeterminate bar.
 */
data class SyncProgress(@JvmField val state: SyncProgressState, @JvmField val done: Int, @JvmField val total: Int) {
    companion object {
        /**
         * The latest progress reported by a sync in this process, null when none runs. The sync
         * sets it through [report] and clears it with [finish]; the settings screen polls it.
         */
        @Volatile
        @JvmStatic
        var current: SyncProgress? = null
            /**
             * Only report and finish write it, so a reader sees either null or one whole snapshot.
             */
            private set

        @JvmStatic
        fun report(state: SyncProgressState, done: Int, total: Int) {
            // A new object each time rather than changed fields, so a poll from another thread
            // never mixes done and total from different steps.
            current = SyncProgress(state, done, total)
        }

        @JvmStatic
        fun finish() {
            current = null
        }
    }
}

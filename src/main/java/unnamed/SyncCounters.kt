/*
 * Counters form a value type summed field by field: each outbox row yields one, and plus folds
 * them into a run total starting from EMPTY.
 */
package unnamed

/** What one outbox row's push gave; the push engine adds them up into the run's counters. */
typealias UploadResult = SyncCounters

/**
 * What a push run did, logged as "push done — pushed= created= updated= deleted= failed=
 * conflicted=": the outbox results added up. Quarantined rows left the ready set with an error;
 * deferred ones are deletes waiting out their hour.
 */
data class SyncCounters(
    @JvmField val pushed: Int = 0,
    @JvmField val created: Int = 0,
    @JvmField val updated: Int = 0,
    @JvmField val deleted: Int = 0,
    @JvmField val failed: Int = 0,
    @JvmField val quarantined: Int = 0,
    @JvmField val deferred: Int = 0,
    @JvmField val conflicted: Int = 0,
) {
    /**
     * Uses data-class equality, so a single non-zero field makes it non-empty.
     */
    fun isEmpty() = this == EMPTY

    /**
     * Example: (pushed=1, created=1) + (pushed=1, updated=1) gives pushed=2, created=1, updated=1,
     * with every other field 0.
     */
    operator fun plus(other: SyncCounters) = SyncCounters(
        pushed + other.pushed,
        created + other.created,
        updated + other.updated,
        deleted + other.deleted,
        failed + other.failed,
        quarantined + other.quarantined,
        deferred + other.deferred,
        conflicted + other.conflicted,
    )

    /**
     * NONE, Success and SKIPPED are the same object as EMPTY. Adding any of them leaves a total
     * unchanged, and equality cannot tell them apart.
     */
    companion object {
        @JvmField
        val EMPTY = SyncCounters()

        /** A row that needed no request. */
        @JvmField
        val NONE = EMPTY

        /** A row done without anything to count, such as a delete of a contact never uploaded. */
        @JvmField
        val Success = EMPTY

        /** A row dropped as superseded. */
        @JvmField
        val SKIPPED = EMPTY
    }
}

/*
 * Three data-less outcomes of scanning one contact; callers branch on the constant alone.
 */
package unnamed

/**
 * What the scan did with one dirty or deleted raw contact: queued a change (dirty flag cleared),
 * found nothing to send (cleared too), or could not read it (left dirty for the next run).
 */
enum class SyncOutcome {
    ENQUEUED,
    SKIPPED,
    FAILED,
}

/*
 * Four constants with no properties, declared queued outcomes first, then skipped ones.
 */
package unnamed

/** What OutboxDao.enqueue did; callers count the first two as queued and the last two as skipped. */
enum class EnqueueResult {
    INSERTED,
    REPLACED,
    ALREADY_QUEUED,
    BLOCKED,
}

/*
 * Implements a suspend function type, so it can be invoked directly. invoke switches on kind and
 * passes the query to owner.
 */
package unnamed

/**
 * A query of [AccountSyncController] the settings model loads a state from (a [DataSource]),
 * chosen by kind: 5 is the outbox entries with their display names.
 */
class DispatchingSuspendLambda(
    private val owner: AccountSyncController,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Byte,
) : suspend () -> Any? {
    /**
     * Any kind other than 5 goes to Checks.unreachable.
     */
    override suspend fun invoke(): Any? = when (kind.toInt()) {
        5 -> owner.loadOutboxEntries()
        else -> Checks.unreachable()
    }
}

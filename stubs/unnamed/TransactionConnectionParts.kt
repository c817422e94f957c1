// Stands in for Room's internals that TransactionConnectionCoroutine (the first commit's copy of
// RoomDatabase's transaction block) names: inCompatibilityMode (internal in the AAR: here, the
// database runs over a SupportSQLiteOpenHelper), the two-argument suspend useConnection (internal:
// here over the public useReaderConnection / useWriterConnection) and TransactionBody, the block
// that runs the callback inside a transaction on the connection's Transactor (deferred when its
// first flag is set, else immediate). RoomDatabaseHandle is androidx.room.RoomDatabase (import alias
// there). The app's storage code uses Room's own performSuspending.
package unnamed

import androidx.room.RoomDatabase
import androidx.room.Transactor
import androidx.room.useReaderConnection
import androidx.room.useWriterConnection
import kotlin.coroutines.Continuation

fun RoomDatabase.inCompatibilityMode(): Boolean = runCatching { openHelper }.isSuccess

suspend fun RoomDatabase.useConnection(isReadOnly: Boolean, block: ConnectionBlock): Any? =
    if (isReadOnly) useReaderConnection(block) else useWriterConnection(block)

class TransactionBody(
    private val deferred: Boolean,
    @Suppress("UNUSED_PARAMETER") exclusive: Boolean,
    @Suppress("UNUSED_PARAMETER") database: RoomDatabase,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val callback: (Any?) -> Any?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (Transactor) -> Any? {
    override suspend fun invoke(transactor: Transactor): Any? =
        transactor.withTransaction(
            if (deferred) Transactor.SQLiteTransactionType.DEFERRED else Transactor.SQLiteTransactionType.IMMEDIATE
        ) { callback(this) }
}

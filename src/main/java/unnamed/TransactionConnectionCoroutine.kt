/*
 * Opens a Room connection and runs a TransactionBody on it. The type byte selects how the
 * read-only and exclusive flags are computed and in what order they are passed.
 */
package unnamed

import androidx.room.RoomDatabase

class TransactionConnectionCoroutine(
    private val type: Byte,
    private val db: RoomDatabase,
    private val isReadOnly: Boolean,
    private val isExclusive: Boolean,
    private val callback: ProgressListener
) {
    suspend fun run(): Any? = when (type) {
        (0).toByte() -> {
            // Read-only is requested only if isReadOnly is set and the database is not both in
            // compatibility mode and already in a transaction. For example, compatibility mode
            // with an open transaction forces a writable connection.
            val readOnly = !(db.inCompatibilityMode() && db.inTransaction()) && isReadOnly
            val body = TransactionBody(
                readOnly,
                isExclusive,
                db,
                null,
                callback,
                (0).toByte()
            )
            db.useConnection(readOnly, body)
        }
        else -> {
            // Here the body gets isExclusive before isReadOnly, and useConnection gets isReadOnly
            // unadjusted.
            val body = TransactionBody(
                isExclusive,
                isReadOnly,
                db,
                null,
                callback,
                (1).toByte()
            )
            db.useConnection(isReadOnly, body)
        }
    }
}

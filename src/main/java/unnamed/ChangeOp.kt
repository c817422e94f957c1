/*
 * Maps an outbox row's integer op code to the change kind sent upstream. Code 3 folds into UPDATE,
 * and any unknown code gives null.
 */
package unnamed

/**
 * The kind of change an outbox row sends to Proton. The row's op is 0 create, 1 update, 2 delete,
 * or 3, an update that keeps the local side of a resolved conflict.
 */
enum class ChangeOp {
    CREATE,
    UPDATE,
    DELETE;

    companion object {
        /** Null for an op this version does not know. */
        @JvmStatic
        fun of(op: Int): ChangeOp? = when (op) {
            0 -> CREATE
            1, 3 -> UPDATE
            2 -> DELETE
            else -> null
        }
    }
}

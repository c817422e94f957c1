/*
 * Implements OutboxDao on Room's connection API in continuation-passing form. Each method hands
 * DBUtil a block and returns either the block's result or the suspension marker. Each block
 * prepares its SQL, binds arguments by 1-based position and steps the statement. It closes the
 * statement in finally, so a failing bind or step does not leave it open. Reads share readItems,
 * queryByContact and count, while recordFailure and replaceLive pass OutboxQuery objects instead
 * of lambdas.
 */
package io.prilerel.core.storage.db.dao;

import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import unnamed.EnqueueResult;
import unnamed.EntityInserter;
import unnamed.OutboxItem;
import unnamed.OutboxQuery;

/**
 * Same layout as the other DAOs: public methods hand the SQL to DBUtil.performSuspending, reads
 * with (true, false) and writes with (false, true); enqueue runs the interface's body in one
 * transaction.
 */
public final class OutboxDao_Impl implements OutboxDao {
    /**
     * The database every method runs against, fixed at construction.
     */
    private final RoomDatabase __db;

    private final EntityInsertAdapter __insertAdapterOfOutboxItem;

    public OutboxDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        // One insert adapter for the DAO's lifetime, used only by insert.
        this.__insertAdapterOfOutboxItem = new EntityInserter((byte) 3);
    }

    @Override
    public Object enqueue(final String protonContactId, final int op, final String payload, final long createdAt,
            final Continuation<? super EnqueueResult> continuation) {
        // The interface's default body runs inside one transaction, so its reads and the write
        // that follows are committed or rolled back together.
        return DBUtil.performInTransactionSuspending(__db,
                _continuation -> OutboxDao.super.enqueue(protonContactId, op, payload, createdAt, _continuation), continuation);
    }

    @Override
    public Object insert(final OutboxItem item, final Continuation<? super Long> continuation) {
        // Completes with the id SQLite assigned to the new row; enqueue does not use it.
        return DBUtil.performSuspending(__db, false, true,
                _connection -> __insertAdapterOfOutboxItem.insertAndReturnId(_connection, item), continuation);
    }

    @Override
    public Object findLive(final String protonContactId, final Continuation<? super OutboxItem> continuation) {
        return DBUtil.performSuspending(__db, true, false, _connection -> {
            // LIMIT 1 gives at most one row; an empty list means the contact has no live row.
            final List<OutboxItem> _rows = queryByContact("SELECT * FROM outbox WHERE proton_contact_id = ? AND quarantined = 0 ORDER BY id DESC LIMIT 1", protonContactId, _connection);
            return _rows.isEmpty() ? null : _rows.get(0);
        }, continuation);
    }

    @Override
    public Object findByContact(final String protonContactId, final Continuation<? super List<OutboxItem>> continuation) {
        return DBUtil.performSuspending(__db, true, false,
                _connection -> queryByContact("SELECT * FROM outbox WHERE proton_contact_id = ? ORDER BY id", protonContactId, _connection), continuation);
    }

    @Override
    public Object listReady(final long now, final Continuation<? super List<OutboxItem>> continuation) {
        return DBUtil.performSuspending(__db, true, false, _connection -> {
            final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM outbox WHERE quarantined = 0 AND next_attempt_at <= ? ORDER BY id");
            try {
                // Position 1 is the bound on next_attempt_at: only rows due at or before now are
                // returned.
                _stmt.bindLong(1, now);
                return readItems(_stmt);
            } finally {
                _stmt.close();
            }
        }, continuation);
    }

    @Override
    public Object replaceLive(final long rowId, final int op, final String payload, final long createdAt,
            final Continuation<? super Unit> continuation) {
        // The arguments go into an OutboxQuery instead of a lambda; the update runs when DBUtil
        // invokes it.
        final Object _result = DBUtil.performSuspending(__db, false, true, new OutboxQuery(op, payload, createdAt, rowId, (byte) 1), continuation);
        // When performSuspending suspends, it returns COROUTINE_SUSPENDED, which must go back to
        // the caller unchanged; otherwise the update has finished and the result is Unit.
        if (_result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return _result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object deleteById(final long id, final Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(__db, false, true, _connection -> {
            final SQLiteStatement _stmt = _connection.prepare("DELETE FROM outbox WHERE id = ?");
            try {
                // Removes the row whatever its op or payload, unlike deleteIfUnchanged.
                _stmt.bindLong(1, id);
                _stmt.step();
            } finally {
                _stmt.close();
            }
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object deleteIfUnchanged(final long id, final int op, final String payload,
            final Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(__db, false, true, _connection -> {
            // For example, take a row read with op 1 and payload a, then rewritten by replaceLive
            // to payload b. It matches nothing, so step deletes no row and the newer change stays
            // queued.
            final SQLiteStatement _stmt = _connection.prepare("DELETE FROM outbox WHERE id = ? AND op = ? AND payload = ?");
            try {
                _stmt.bindLong(1, id);
                _stmt.bindLong(2, op);
                _stmt.bindText(3, payload);
                _stmt.step();
            } finally {
                _stmt.close();
            }
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object deleteByContact(final String protonContactId, final Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(__db, false, true, _connection -> {
            final SQLiteStatement _stmt = _connection.prepare("DELETE FROM outbox WHERE proton_contact_id = ?");
            try {
                // Deletes the contact's live and quarantined rows alike.
                _stmt.bindText(1, protonContactId);
                _stmt.step();
            } finally {
                _stmt.close();
            }
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object quarantine(final long id, final String reason, final Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(__db, false, true, _connection -> {
            final SQLiteStatement _stmt = _connection.prepare("UPDATE outbox SET quarantined = 1, last_error = ? WHERE id = ?");
            try {
                _stmt.bindText(1, reason);
                _stmt.bindLong(2, id);
                _stmt.step();
            } finally {
                _stmt.close();
            }
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object recordFailure(final long id, final int attempts, final String error, final long nextAttemptAt,
            final Continuation<? super Unit> continuation) {
        final Object _result = DBUtil.performSuspending(__db, false, true, new OutboxQuery(attempts, error, nextAttemptAt, id, (byte) 0), continuation);
        // The same hand-off as replaceLive: the marker is passed up, and otherwise the result is
        // Unit.
        if (_result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return _result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object listPendingDeletes(final Continuation<? super List<OutboxItem>> continuation) {
        return DBUtil.performSuspending(__db, true, false, _connection -> {
            // There are no arguments to bind; op 2 and the live filter are fixed in the SQL.
            final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM outbox WHERE op = 2 AND quarantined = 0 ORDER BY id");
            try {
                return readItems(_stmt);
            } finally {
                _stmt.close();
            }
        }, continuation);
    }

    @Override
    public Object countPending(final Continuation<? super Integer> continuation) {
        // Counts live rows whether they are due or not, since next_attempt_at is not filtered.
        return DBUtil.performSuspending(__db, true, false,
                _connection -> count("SELECT COUNT(*) FROM outbox WHERE quarantined = 0", _connection), continuation);
    }

    @Override
    public Object countQuarantined(final Continuation<? super Integer> continuation) {
        return DBUtil.performSuspending(__db, true, false,
                _connection -> count("SELECT COUNT(*) FROM outbox WHERE quarantined = 1", _connection), continuation);
    }

    @Override
    public Object listQuarantined(final Continuation<? super List<OutboxItem>> continuation) {
        // Oldest first by id; these are the rows that make enqueue return BLOCKED.
        return DBUtil.performSuspending(__db, true, false, _connection -> {
            final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM outbox WHERE quarantined = 1 ORDER BY id");
            try {
                return readItems(_stmt);
            } finally {
                _stmt.close();
            }
        }, continuation);
    }

    /** recordFailure's statement, run by OutboxQuery kind 0; arguments in the order the SQL binds them. */
    public static Unit updateOutbox(final int attempts, final String error, final long nextAttemptAt, final long id,
            final SQLiteConnection _connection) {
        final SQLiteStatement _stmt = _connection.prepare("UPDATE outbox SET attempts = ?, last_error = ?, next_attempt_at = ? WHERE id = ?");
        try {
            _stmt.bindLong(1, attempts);
            _stmt.bindText(2, error);
            _stmt.bindLong(3, nextAttemptAt);
            _stmt.bindLong(4, id);
            _stmt.step();
        } finally {
            _stmt.close();
        }
        // Unit is the block's result, which recordFailure discards.
        return Unit.INSTANCE;
    }

    /** replaceLive's statement, run by OutboxQuery's other kind; arguments in the order the SQL binds them. */
    public static Unit queryOutbox(final int op, final String payload, final long createdAt, final long rowId,
            final SQLiteConnection _connection) {
        final SQLiteStatement _stmt = _connection.prepare("UPDATE outbox SET op = ?, payload = ?, created_at = ? WHERE id = ?");
        try {
            _stmt.bindLong(1, op);
            _stmt.bindText(2, payload);
            _stmt.bindLong(3, createdAt);
            _stmt.bindLong(4, rowId);
            // For an unknown rowId no row matches and step changes nothing.
            _stmt.step();
        } finally {
            _stmt.close();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shared by findLive and findByContact, whose SQL binds the contact id at position 1.
     */
    private static List<OutboxItem> queryByContact(final String _sql, final String protonContactId,
            final SQLiteConnection _connection) {
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            _stmt.bindText(1, protonContactId);
            return readItems(_stmt);
        } finally {
            _stmt.close();
        }
    }

    private static List<OutboxItem> readItems(final SQLiteStatement _stmt) {
        // Column positions are looked up by name once, before the loop, so the order of the SELECT
        // * columns does not matter. A missing column throws here, before any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfProtonContactId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "proton_contact_id");
        final int _columnIndexOfOp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "op");
        final int _columnIndexOfPayload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "payload");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
        final int _columnIndexOfAttempts = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attempts");
        final int _columnIndexOfNextAttemptAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "next_attempt_at");
        final int _columnIndexOfLastError = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_error");
        final int _columnIndexOfQuarantined = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quarantined");
        final List<OutboxItem> _result = new ArrayList<OutboxItem>();
        // step returns false after the last row and ends the loop; an empty result gives an empty
        // list.
        while (_stmt.step()) {
            // op and attempts are narrowed from SQLite integers to int, a null last_error stays
            // null, and any nonzero quarantined value reads as true.
            _result.add(new OutboxItem(
                    _stmt.getLong(_columnIndexOfId),
                    _stmt.getText(_columnIndexOfProtonContactId),
                    (int) _stmt.getLong(_columnIndexOfOp),
                    _stmt.getText(_columnIndexOfPayload),
                    _stmt.getLong(_columnIndexOfCreatedAt),
                    (int) _stmt.getLong(_columnIndexOfAttempts),
                    _stmt.getLong(_columnIndexOfNextAttemptAt),
                    _stmt.isNull(_columnIndexOfLastError) ? null : _stmt.getText(_columnIndexOfLastError),
                    _stmt.getLong(_columnIndexOfQuarantined) != 0));
        }
        // Rows are kept in the order the statement returns them, so each caller's ORDER BY id
        // decides the list order.
        return _result;
    }

    private static int count(final String _sql, final SQLiteConnection _connection) {
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            // COUNT(*) always returns one row; the 0 fallback covers a statement that returns
            // none.
            return _stmt.step() ? (int) _stmt.getLong(0) : 0;
        } finally {
            _stmt.close();
        }
    }
}

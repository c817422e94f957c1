/*
 * Reads and writes sync_state rows looked up by account name, holding the last full and
 * incremental sync times and the last known total. get reads on a read-only connection without a
 * transaction, while upsert and delete write inside a transaction, all via
 * DBUtil.performSuspending. Each public run* method forwards to a private *OnConnection method
 * that prepares, binds, steps and closes its statement.
 */
package io.prilerel.core.storage.db.dao;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityInsertAdapter;
import unnamed.EntityInserter;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.coroutines.Continuation;
import unnamed.SyncStateDaoCompanion;
import unnamed.SyncStateEntity;
import kotlin.Unit;

public final class SyncStateDao_Impl implements SyncStateDao {
    private final RoomDatabase __db;

    private final EntityInsertAdapter __insertAdapterOfSyncStateEntity;

    public SyncStateDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        // The adapter is created once per DAO, and every upsert call uses it on the connection
        // that performSuspending supplies.
        this.__insertAdapterOfSyncStateEntity = new EntityInserter((byte) 6);
    }

    @Override
    public Object get(final String accountName, final Continuation<? super SyncStateEntity> continuation) {
        // This uses a read-only connection with no transaction, and it resolves to null when the
        // account has no row.
        return DBUtil.performSuspending(__db, true, false, _connection -> runGet(accountName, _connection), continuation);
    }

    @Override
    public Object upsert(final SyncStateEntity state, final Continuation<? super Unit> continuation) {
        // This uses a writable connection inside a transaction. this is passed so the static
        // runner can reach the insert adapter.
        final Object _result = DBUtil.performSuspending(__db, false, true, _connection -> runUpsert(this, state, _connection), continuation);
        // If the block suspended, the marker goes back so the coroutine resumes later. Otherwise
        // Unit.INSTANCE is returned.
        if (_result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return _result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object delete(final String accountName, final Continuation<? super Unit> continuation) {
        final Object _result = DBUtil.performSuspending(__db, false, true, _connection -> runDelete(accountName, _connection), continuation);
        if (_result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return _result;
        }
        return Unit.INSTANCE;
    }

    public static Unit runUpsert(final SyncStateDao_Impl dao, final SyncStateEntity state,
            final SQLiteConnection connection) {
        return upsertOnConnection(dao, state, connection);
    }

    public static SyncStateEntity runGet(final String accountName, final SQLiteConnection connection) {
        return getOnConnection(accountName, connection);
    }

    public static Unit runDelete(final String accountName, final SQLiteConnection connection) {
        return deleteOnConnection(accountName, connection);
    }

    private static SyncStateEntity getOnConnection(final String accountName,
            final SQLiteConnection _connection) {
        try {
            final String _sql = "SELECT * FROM sync_state WHERE account_name = ?";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // The account name fills the only placeholder, at index 1.
                _stmt.bindText(1, accountName);
                final int _columnIndexOfAccountName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "account_name");
                final int _columnIndexOfLastFullSyncAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_full_sync_at");
                final int _columnIndexOfLastIncrementalSyncAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_incremental_sync_at");
                final int _columnIndexOfLastKnownTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_known_total");
                final SyncStateEntity _result;
                // At most the first row is read, and no row yields null instead of an exception.
                if (_stmt.step()) {
                    final String _tmpAccountName;
                    _tmpAccountName = _stmt.getText(_columnIndexOfAccountName);
                    final long _tmpLastFullSyncAt;
                    _tmpLastFullSyncAt = _stmt.getLong(_columnIndexOfLastFullSyncAt);
                    final long _tmpLastIncrementalSyncAt;
                    _tmpLastIncrementalSyncAt = _stmt.getLong(_columnIndexOfLastIncrementalSyncAt);
                    final int _tmpLastKnownTotal;
                    // SQLite returns a long, which is narrowed to int. Stored values within int
                    // range stay exact, while 4294967297, for example, wraps to 1.
                    _tmpLastKnownTotal = (int) (_stmt.getLong(_columnIndexOfLastKnownTotal));
                    // Constructor order is account name, full sync time, incremental sync time,
                    // total, matching the reads above.
                    _result = new SyncStateEntity(_tmpAccountName, _tmpLastFullSyncAt, _tmpLastIncrementalSyncAt, _tmpLastKnownTotal);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                // Closing in finally means a failed column lookup or read still closes the
                // statement.
                _stmt.close();
            }
        } catch (Throwable thrown) {
            // Rethrows the original Throwable unwrapped. The throw keyword only marks the branch
            // as ending for the compiler.
            throw rethrowUnchecked(thrown);
        }
    }

    private static Unit upsertOnConnection(final SyncStateDao_Impl dao,
            final SyncStateEntity state, final SQLiteConnection _connection) {
        dao.__insertAdapterOfSyncStateEntity.insert(_connection, state);
        return Unit.INSTANCE;
    }

    private static Unit deleteOnConnection(final String accountName,
            final SQLiteConnection _connection) {
        try {
            final String _sql = "DELETE FROM sync_state WHERE account_name = ?";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.bindText(1, accountName);
                // A single step runs the DELETE, and an account with no row is a no-op.
                _stmt.step();
            } finally {
                _stmt.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /** 不声明地重新抛出受检异常。 */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast to T, which the caller infers as RuntimeException, is what lets this
        // compile without a throws clause. The method never returns normally.
        throw (T) thrown;
    }

    public static final SyncStateDaoCompanion Companion = new SyncStateDaoCompanion();
}

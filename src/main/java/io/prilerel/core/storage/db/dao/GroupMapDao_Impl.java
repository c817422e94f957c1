/*
 * Runs the group_map queries behind GroupMapDao on Room connections. Reads ask for a read-only
 * connection without a transaction, and writes ask for a writable one inside a transaction. Each
 * public run* method forwards to a private *OnConnection method that prepares the SQL, binds the
 * label id, steps and closes the statement. Upserts skip SQL text and go through the insert
 * adapter built in the constructor. Any failure propagates unchanged through rethrowUnchecked.
 */
package io.prilerel.core.storage.db.dao;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityInsertAdapter;
import unnamed.EntityInserter;
import unnamed.GroupMapDaoCompanion;
import unnamed.GroupMapEntity;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Public methods hand each query to DBUtil.performSuspending. The static run* methods run the SQL
 * on the connection they are given.
 */
public final class GroupMapDao_Impl implements GroupMapDao {
    private final RoomDatabase __db;

    private final EntityInsertAdapter __insertAdapterOfGroupMapEntity;

    public GroupMapDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        // There is one adapter per DAO instance, shared by all upsert calls. It is created eagerly
        // even if upsert is never called.
        this.__insertAdapterOfGroupMapEntity = new EntityInserter((byte) 2);
    }

    @Override
    public Object listAll(final Continuation<? super List<GroupMapEntity>> continuation) {
        // The true/false pair asks Room for a read-only connection with no transaction, and the
        // method reference runs the full-table read on it.
        return DBUtil.performSuspending(__db, true, false, GroupMapDao_Impl::runListAll, continuation);
    }

    @Override
    public Object findByLabelId(final String protonLabelId,
            final Continuation<? super GroupMapEntity> continuation) {
        return DBUtil.performSuspending(__db, true, false, _connection -> runFindByLabelId(protonLabelId, _connection), continuation);
    }

    @Override
    public Object upsert(final GroupMapEntity group, final Continuation<? super Unit> continuation) {
        // This is a write, so false marks the connection writable and true wraps the insert in a
        // transaction. The dao instance is passed because the static runner needs its insert
        // adapter.
        final Object _result = DBUtil.performSuspending(__db, false, true, _connection -> runUpsert(this, group, _connection), continuation);
        // If the block has not finished, the suspension marker must go back to the caller so the
        // coroutine resumes later. Otherwise the block's Unit is discarded and Unit.INSTANCE is
        // returned.
        if (_result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return _result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object deleteByLabelId(final String protonLabelId,
            final Continuation<? super Unit> continuation) {
        // Deleting an id that has no row changes nothing and still returns Unit.
        final Object _result = DBUtil.performSuspending(__db, false, true, _connection -> runDeleteByLabelId(protonLabelId, _connection), continuation);
        if (_result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return _result;
        }
        return Unit.INSTANCE;
    }

    public static List<GroupMapEntity> runListAll(final SQLiteConnection connection) {
        return listAllOnConnection(connection);
    }

    public static Unit runDeleteByLabelId(final String protonLabelId, final SQLiteConnection connection) {
        return deleteByLabelIdOnConnection(protonLabelId, connection);
    }

    public static Unit runUpsert(final GroupMapDao_Impl dao, final GroupMapEntity group,
            final SQLiteConnection connection) {
        return upsertOnConnection(dao, group, connection);
    }

    public static GroupMapEntity runFindByLabelId(final String protonLabelId, final SQLiteConnection connection) {
        return findByLabelIdOnConnection(protonLabelId, connection);
    }

    private static List<GroupMapEntity> listAllOnConnection(final SQLiteConnection _connection) {
        try {
            // With SELECT *, column positions are looked up by name below, so column order in the
            // table does not matter, but a renamed column makes getColumnIndexOrThrow fail.
            final String _sql = "SELECT * FROM group_map";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                final int _columnIndexOfProtonLabelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "proton_label_id");
                final int _columnIndexOfAndroidGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "android_group_id");
                final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                final int _columnIndexOfModifyTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "modify_time");
                final List<GroupMapEntity> _result = new ArrayList<GroupMapEntity>();
                // Each step yields one row until the result set is exhausted. An empty table gives
                // an empty list, not null.
                while (_stmt.step()) {
                    final String _tmpProtonLabelId;
                    _tmpProtonLabelId = _stmt.getText(_columnIndexOfProtonLabelId);
                    final long _tmpAndroidGroupId;
                    _tmpAndroidGroupId = _stmt.getLong(_columnIndexOfAndroidGroupId);
                    final String _tmpName;
                    _tmpName = _stmt.getText(_columnIndexOfName);
                    final long _tmpModifyTime;
                    _tmpModifyTime = _stmt.getLong(_columnIndexOfModifyTime);
                    _result.add(new GroupMapEntity(_tmpProtonLabelId, _tmpAndroidGroupId, _tmpName, _tmpModifyTime));
                }
                return _result;
            } finally {
                // Closing in finally releases the statement even when a column lookup or read
                // throws.
                _stmt.close();
            }
        } catch (Throwable thrown) {
            // The original Throwable is rethrown as it is, not wrapped, after the statement has
            // been closed.
            throw rethrowUnchecked(thrown);
        }
    }

    private static GroupMapEntity findByLabelIdOnConnection(final String protonLabelId,
            final SQLiteConnection _connection) {
        try {
            final String _sql = "SELECT * FROM group_map WHERE proton_label_id = ?";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // SQLite bind indices start at 1, and the single placeholder is the label id.
                _stmt.bindText(1, protonLabelId);
                final int _columnIndexOfProtonLabelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "proton_label_id");
                final int _columnIndexOfAndroidGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "android_group_id");
                final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                final int _columnIndexOfModifyTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "modify_time");
                final GroupMapEntity _result;
                // Only the first matching row is read. With no match the method returns null
                // rather than throwing.
                if (_stmt.step()) {
                    final String _tmpProtonLabelId;
                    _tmpProtonLabelId = _stmt.getText(_columnIndexOfProtonLabelId);
                    final long _tmpAndroidGroupId;
                    _tmpAndroidGroupId = _stmt.getLong(_columnIndexOfAndroidGroupId);
                    final String _tmpName;
                    _tmpName = _stmt.getText(_columnIndexOfName);
                    final long _tmpModifyTime;
                    _tmpModifyTime = _stmt.getLong(_columnIndexOfModifyTime);
                    _result = new GroupMapEntity(_tmpProtonLabelId, _tmpAndroidGroupId, _tmpName, _tmpModifyTime);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private static Unit upsertOnConnection(final GroupMapDao_Impl dao,
            final GroupMapEntity group, final SQLiteConnection _connection) {
        // The adapter writes the entity on the connection that performSuspending opened, so the
        // write runs inside that transaction.
        dao.__insertAdapterOfGroupMapEntity.insert(_connection, group);
        return Unit.INSTANCE;
    }

    private static Unit deleteByLabelIdOnConnection(final String protonLabelId,
            final SQLiteConnection _connection) {
        try {
            final String _sql = "DELETE FROM group_map WHERE proton_label_id = ?";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.bindText(1, protonLabelId);
                // One step executes the DELETE. Its boolean result is ignored because DELETE
                // returns no rows.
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
        // The unchecked cast lets T be inferred as RuntimeException at the call site, so callers
        // need no throws clause. The method never returns, and its return type only lets callers
        // write throw to end the branch.
        throw (T) thrown;
    }

    public static final GroupMapDaoCompanion Companion = new GroupMapDaoCompanion();
}

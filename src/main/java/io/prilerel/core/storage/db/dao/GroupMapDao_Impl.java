package io.prilerel.core.storage.db.dao;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContinuationDispatcher;
import unnamed.CoroutineState;
import unnamed.DbCursor;
import unnamed.EntityInsertWriter;
import unnamed.EntityInserter;
import unnamed.GroupMapDaoCompanion;
import unnamed.GroupMapEntity;
import unnamed.KeyedMapper;
import unnamed.PermissionChecks;
import unnamed.RoomDatabaseHandle;
import unnamed.SqliteDatabase;
import unnamed.StatementColumns;
import unnamed.SuspendContinuation;
import unnamed.SwitchedMapper;
import unnamed.UnitValue;

/**
 * Public methods hand each query to PermissionChecks.execute. The static run* methods run the SQL
 * on the connection they are given.
 */
public final class GroupMapDao_Impl implements GroupMapDao {
    private final RoomDatabaseHandle __db;

    private final EntityInsertWriter __insertAdapterOfGroupMapEntity;

    public GroupMapDao_Impl(final RoomDatabaseHandle __db) {
        this.__db = __db;
        this.__insertAdapterOfGroupMapEntity = new EntityInserter((byte) 2);
    }

    @Override
    public Object listAll(final SuspendContinuation<? super List<GroupMapEntity>> continuation) {
        // Reads pass (true, false) and writes pass (false, true). Keep this pairing when adding a
        // method.
        return PermissionChecks.execute(continuation, __db, true, false, new SwitchedMapper((byte) 21));
    }

    @Override
    public Object findByLabelId(final String protonLabelId,
            final SuspendContinuation<? super GroupMapEntity> continuation) {
        return PermissionChecks.execute(continuation, __db, true, false, new KeyedMapper((byte) 14, protonLabelId));
    }

    @Override
    public Object upsert(final GroupMapEntity group, final SuspendContinuation<? super UnitValue> continuation) {
        // If execution suspends, the suspension marker must go back unchanged so the caller
        // resumes later. Otherwise the write has finished and Unit is returned.
        final Object _result = PermissionChecks.execute(continuation, __db, false, true, new ContinuationDispatcher(this, group, (byte) 16));
        if (_result == CoroutineState.COROUTINE_SUSPENDED) {
            return _result;
        }
        return UnitValue.VALUE;
    }

    @Override
    public Object deleteByLabelId(final String protonLabelId,
            final SuspendContinuation<? super UnitValue> continuation) {
        final Object _result = PermissionChecks.execute(continuation, __db, false, true, new KeyedMapper((byte) 15, protonLabelId));
        if (_result == CoroutineState.COROUTINE_SUSPENDED) {
            return _result;
        }
        return UnitValue.VALUE;
    }

    /**
     * These are public static bridges to the private SQL bodies, one per DAO method.
     */
    public static List<GroupMapEntity> runListAll(final SqliteDatabase connection) {
        return listAllOnConnection(connection);
    }

    public static UnitValue runDeleteByLabelId(final String protonLabelId, final SqliteDatabase connection) {
        return deleteByLabelIdOnConnection(protonLabelId, connection);
    }

    public static UnitValue runUpsert(final GroupMapDao_Impl dao, final GroupMapEntity group,
            final SqliteDatabase connection) {
        return upsertOnConnection(dao, group, connection);
    }

    public static GroupMapEntity runFindByLabelId(final String protonLabelId, final SqliteDatabase connection) {
        return findByLabelIdOnConnection(protonLabelId, connection);
    }

    private static List<GroupMapEntity> listAllOnConnection(final SqliteDatabase _connection) {
        try {
            final String _sql = "SELECT * FROM group_map";
            final DbCursor _stmt = _connection.prepare(_sql);
            try {
                // Columns are looked up by name, so the column order of SELECT * does not matter.
                // A column rename in the schema must be repeated here.
                final int _columnIndexOfProtonLabelId = StatementColumns.columnIndexOf(_stmt, "proton_label_id");
                final int _columnIndexOfAndroidGroupId = StatementColumns.columnIndexOf(_stmt, "android_group_id");
                final int _columnIndexOfName = StatementColumns.columnIndexOf(_stmt, "name");
                final int _columnIndexOfModifyTime = StatementColumns.columnIndexOf(_stmt, "modify_time");
                final List<GroupMapEntity> _result = new ArrayList<GroupMapEntity>();
                // With no rows the loop never runs and an empty list is returned.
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
                // The statement is closed in finally, so a read that throws still releases it.
                _stmt.close();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private static GroupMapEntity findByLabelIdOnConnection(final String protonLabelId,
            final SqliteDatabase _connection) {
        try {
            final String _sql = "SELECT * FROM group_map WHERE proton_label_id = ?";
            final DbCursor _stmt = _connection.prepare(_sql);
            try {
                // Bind indexes start at 1 and refer to the single ? in the SQL.
                _stmt.bindText(1, protonLabelId);
                final int _columnIndexOfProtonLabelId = StatementColumns.columnIndexOf(_stmt, "proton_label_id");
                final int _columnIndexOfAndroidGroupId = StatementColumns.columnIndexOf(_stmt, "android_group_id");
                final int _columnIndexOfName = StatementColumns.columnIndexOf(_stmt, "name");
                final int _columnIndexOfModifyTime = StatementColumns.columnIndexOf(_stmt, "modify_time");
                final GroupMapEntity _result;
                // Only the first matching row is read. With no match the result is null.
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

    private static UnitValue upsertOnConnection(final GroupMapDao_Impl dao,
            final GroupMapEntity group, final SqliteDatabase _connection) {
        // Conflict handling on an existing label id is decided by the insert adapter, not here.
        dao.__insertAdapterOfGroupMapEntity.insert(_connection, group);
        return UnitValue.VALUE;
    }

    private static UnitValue deleteByLabelIdOnConnection(final String protonLabelId,
            final SqliteDatabase _connection) {
        try {
            final String _sql = "DELETE FROM group_map WHERE proton_label_id = ?";
            final DbCursor _stmt = _connection.prepare(_sql);
            try {
                _stmt.bindText(1, protonLabelId);
                // A single step executes the DELETE. If no row matches, nothing is removed and no
                // error is raised.
                _stmt.step();
            } finally {
                _stmt.close();
            }
            return UnitValue.VALUE;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /** 不声明地重新抛出受检异常。 */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Because of type erasure this cast is unchecked, and the caller's T is inferred as
        // RuntimeException. Checked exceptions therefore pass through undeclared. The return type
        // lets callers write throw, so the compiler sees that path end.
        throw (T) thrown;
    }

    public static final GroupMapDaoCompanion Companion = new GroupMapDaoCompanion();
}

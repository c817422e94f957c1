package io.prilerel.core.storage.db.dao;

import java.util.ArrayList;
import java.util.List;

import unnamed.CoroutineState;
import unnamed.DbCursor;
import unnamed.EntityInsertWriter;
import unnamed.EntityInserter;
import unnamed.ItemMapper;
import unnamed.ListMapper;
import unnamed.PairedMapper;
import unnamed.PermissionChecks;
import unnamed.ProtonAdjustmentDaoCompanion;
import unnamed.ProtonAdjustmentEntity;
import unnamed.RoomDatabaseHandle;
import unnamed.SqliteDatabase;
import unnamed.StatementColumns;
import unnamed.SuspendContinuation;
import unnamed.UnitValue;

/**
 * Same layout as the other DAOs: public methods go through PermissionChecks.execute, and static
 * run* methods do the SQL.
 */
public final class ProtonAdjustmentDao_Impl implements ProtonAdjustmentDao {
    private final RoomDatabaseHandle __db;

    private final EntityInsertWriter __insertAdapterOfProtonAdjustmentEntity;

    public ProtonAdjustmentDao_Impl(final RoomDatabaseHandle __db) {
        this.__db = __db;
        this.__insertAdapterOfProtonAdjustmentEntity = new EntityInserter((byte) 5);
    }

    @Override
    public Object listAll(final SuspendContinuation<? super List<ProtonAdjustmentEntity>> continuation) {
        // Read calls pass (true, false). The writes below pass (false, true).
        return PermissionChecks.execute(continuation, __db, true, false, new ListMapper((byte) 4));
    }

    @Override
    public Object upsert(final List<ProtonAdjustmentEntity> adjustments,
            final SuspendContinuation<? super UnitValue> continuation) {
        // The suspension marker is returned unchanged so the caller resumes later. Otherwise the
        // insert has completed.
        final Object _result = PermissionChecks.execute(continuation, __db, false, true, new ItemMapper(this, adjustments, (byte) 3));
        if (_result == CoroutineState.COROUTINE_SUSPENDED) {
            return _result;
        }
        return UnitValue.VALUE;
    }

    @Override
    public Object delete(final String protonContactId, final String kind,
            final SuspendContinuation<? super UnitValue> continuation) {
        final Object _result = PermissionChecks.execute(continuation, __db, false, true, new PairedMapper(protonContactId, kind, (byte) 2));
        if (_result == CoroutineState.COROUTINE_SUSPENDED) {
            return _result;
        }
        return UnitValue.VALUE;
    }

    public static UnitValue runUpsert(final ProtonAdjustmentDao_Impl dao, final List<ProtonAdjustmentEntity> adjustments,
            final SqliteDatabase connection) {
        return upsertOnConnection(dao, adjustments, connection);
    }

    public static List<ProtonAdjustmentEntity> runListAll(final SqliteDatabase connection) {
        return listAllOnConnection(connection);
    }

    public static UnitValue runDelete(final String protonContactId, final String kind,
            final SqliteDatabase connection) {
        return deleteOnConnection(protonContactId, kind, connection);
    }

    private static List<ProtonAdjustmentEntity> listAllOnConnection(final SqliteDatabase _connection) {
        try {
            // Rows come newest first by created_at. Rows with equal created_at come back in an
            // unspecified order.
            final String _sql = "SELECT * FROM proton_adjustment ORDER BY created_at DESC";
            final DbCursor _stmt = _connection.prepare(_sql);
            try {
                final int _columnIndexOfProtonContactId = StatementColumns.columnIndexOf(_stmt, "proton_contact_id");
                final int _columnIndexOfKind = StatementColumns.columnIndexOf(_stmt, "kind");
                final int _columnIndexOfCreatedAt = StatementColumns.columnIndexOf(_stmt, "created_at");
                final List<ProtonAdjustmentEntity> _result = new ArrayList<ProtonAdjustmentEntity>();
                while (_stmt.step()) {
                    final String _tmpProtonContactId;
                    _tmpProtonContactId = _stmt.getText(_columnIndexOfProtonContactId);
                    final String _tmpKind;
                    _tmpKind = _stmt.getText(_columnIndexOfKind);
                    final long _tmpCreatedAt;
                    _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                    // The constructor takes createdAt first, unlike the column order, so the
                    // arguments must not be reordered to follow the SELECT.
                    _result.add(new ProtonAdjustmentEntity(_tmpCreatedAt, _tmpProtonContactId, _tmpKind));
                }
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private static UnitValue upsertOnConnection(final ProtonAdjustmentDao_Impl dao,
            final List<ProtonAdjustmentEntity> adjustments, final SqliteDatabase _connection) {
        // The whole list goes to insertAll in one call, inside the write transaction set up by
        // execute.
        dao.__insertAdapterOfProtonAdjustmentEntity.insertAll(_connection, adjustments);
        return UnitValue.VALUE;
    }

    private static UnitValue deleteOnConnection(final String protonContactId,
            final String kind, final SqliteDatabase _connection) {
        try {
            // Both conditions must match. Other kinds for the same contact are kept.
            final String _sql = "DELETE FROM proton_adjustment WHERE proton_contact_id = ? AND kind = ?";
            final DbCursor _stmt = _connection.prepare(_sql);
            try {
                _stmt.bindText(1, protonContactId);
                // The bind order follows the placeholders: contact id is 1, kind is 2.
                _stmt.bindText(2, kind);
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
        // The unchecked cast lets checked SQL exceptions escape without a throws clause. The
        // return type only allows callers to write throw.
        throw (T) thrown;
    }

    public static final ProtonAdjustmentDaoCompanion Companion = new ProtonAdjustmentDaoCompanion();
}

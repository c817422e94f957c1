/*
 * Stores and reads proton_adjustment rows, each identified here by a Proton contact id and a kind,
 * with a creation time. Reads run on a read-only connection without a transaction. The batch
 * upsert and the delete run on a writable connection inside a transaction. Public run* methods
 * forward to private *OnConnection methods that hold the SQL.
 */
package io.prilerel.core.storage.db.dao;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityInsertAdapter;
import unnamed.EntityInserter;
import androidx.room.util.DBUtil;
import unnamed.ProtonAdjustmentDaoCompanion;
import unnamed.ProtonAdjustmentEntity;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Same layout as the other DAOs: public methods go through DBUtil.performSuspending, and static
 * run* methods do the SQL.
 */
public final class ProtonAdjustmentDao_Impl implements ProtonAdjustmentDao {
    private final RoomDatabase __db;

    private final EntityInsertAdapter __insertAdapterOfProtonAdjustmentEntity;

    public ProtonAdjustmentDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        // This adapter is shared by every upsert call on this DAO and receives the whole list at
        // once.
        this.__insertAdapterOfProtonAdjustmentEntity = new EntityInserter((byte) 5);
    }

    @Override
    public Object listAll(final Continuation<? super List<ProtonAdjustmentEntity>> continuation) {
        return DBUtil.performSuspending(__db, true, false, ProtonAdjustmentDao_Impl::runListAll, continuation);
    }

    @Override
    public Object upsert(final List<ProtonAdjustmentEntity> adjustments,
            final Continuation<? super Unit> continuation) {
        // The whole list goes to one insert call in one transaction, so a failure part way through
        // rolls back the batch.
        final Object _result = DBUtil.performSuspending(__db, false, true, _connection -> runUpsert(this, adjustments, _connection), continuation);
        // Returning the suspension marker lets the coroutine resume once the write finishes.
        // Otherwise Unit is returned.
        if (_result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return _result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object delete(final String protonContactId, final String kind,
            final Continuation<? super Unit> continuation) {
        // Both keys must match. For example, deleting contact A with a kind that exists only for
        // contact B removes nothing.
        final Object _result = DBUtil.performSuspending(__db, false, true, _connection -> runDelete(protonContactId, kind, _connection), continuation);
        if (_result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return _result;
        }
        return Unit.INSTANCE;
    }

    public static Unit runUpsert(final ProtonAdjustmentDao_Impl dao, final List<ProtonAdjustmentEntity> adjustments,
            final SQLiteConnection connection) {
        return upsertOnConnection(dao, adjustments, connection);
    }

    public static List<ProtonAdjustmentEntity> runListAll(final SQLiteConnection connection) {
        return listAllOnConnection(connection);
    }

    public static Unit runDelete(final String protonContactId, final String kind,
            final SQLiteConnection connection) {
        return deleteOnConnection(protonContactId, kind, connection);
    }

    private static List<ProtonAdjustmentEntity> listAllOnConnection(final SQLiteConnection _connection) {
        try {
            // Rows come back newest first by created_at. Rows with equal timestamps come back in
            // no guaranteed order.
            final String _sql = "SELECT * FROM proton_adjustment ORDER BY created_at DESC";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                final int _columnIndexOfProtonContactId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "proton_contact_id");
                final int _columnIndexOfKind = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "kind");
                final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
                final List<ProtonAdjustmentEntity> _result = new ArrayList<ProtonAdjustmentEntity>();
                while (_stmt.step()) {
                    final String _tmpProtonContactId;
                    _tmpProtonContactId = _stmt.getText(_columnIndexOfProtonContactId);
                    final String _tmpKind;
                    _tmpKind = _stmt.getText(_columnIndexOfKind);
                    final long _tmpCreatedAt;
                    _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                    // The constructor takes created_at first, unlike the read order above, so the
                    // argument order has to stay in step with the entity's constructor.
                    _result.add(new ProtonAdjustmentEntity(_tmpCreatedAt, _tmpProtonContactId, _tmpKind));
                }
                return _result;
            } finally {
                // Closing in finally means a failing column lookup or read still releases the
                // statement.
                _stmt.close();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private static Unit upsertOnConnection(final ProtonAdjustmentDao_Impl dao,
            final List<ProtonAdjustmentEntity> adjustments, final SQLiteConnection _connection) {
        // The list is handed over whole, inside the transaction opened by performSuspending.
        dao.__insertAdapterOfProtonAdjustmentEntity.insert(_connection, adjustments);
        return Unit.INSTANCE;
    }

    private static Unit deleteOnConnection(final String protonContactId,
            final String kind, final SQLiteConnection _connection) {
        try {
            final String _sql = "DELETE FROM proton_adjustment WHERE proton_contact_id = ? AND kind = ?";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // Placeholder 1 is the contact id and placeholder 2 the kind, matching their order
                // in the WHERE clause.
                _stmt.bindText(1, protonContactId);
                _stmt.bindText(2, kind);
                _stmt.step();
            } finally {
                _stmt.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves unchanged after the statement is closed.
            throw rethrowUnchecked(thrown);
        }
    }

    /** 不声明地重新抛出受检异常。 */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Casting to the inferred T lets callers treat the rethrow as unchecked. The caller's
        // throw keyword only tells the compiler the branch ends.
        throw (T) thrown;
    }

    public static final ProtonAdjustmentDaoCompanion Companion = new ProtonAdjustmentDaoCompanion();
}

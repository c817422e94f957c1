/*
 * Keeps per-contact sync state in the contact_map table, with one row per proton_contact_id
 * linking an Android raw contact id to content hashes, a sync status, a last error, label ids and
 * the last known server payload. Each public DAO method hands a block and the caller's
 * Continuation to Room's DBUtil.performSuspending: reads run read-only without a transaction, and
 * writes run inside a write transaction. Most blocks are lambdas over a static *Query method that
 * forwards to a private *Work method, which prepares one SQLiteStatement, binds parameters, steps
 * it and closes it. There are two kinds of removal: markDeleted only sets deleted = 1, so the
 * static queries that filter on deleted = 0 skip the row, while the delete methods remove rows
 * outright. The only state shared across calls is the database handle and the insert adapter, both
 * set in the constructor.
 */
package io.prilerel.core.storage.db.dao;

import java.util.ArrayList;
import java.util.List;

import unnamed.ValidationSwitch;
import unnamed.ContactMapEntity;
import androidx.room.util.SQLiteStatementUtil;
import unnamed.EntityInserter;
import unnamed.ContactMapDaoCompanion;
import androidx.room.EntityInsertAdapter;
import kotlin.coroutines.Continuation;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.room.util.StringUtil;

/**
 * Room-generated implementation of [ContactMapDao] (sync-state CRUD).
 */
public final class ContactMapDao_Impl implements ContactMapDao {
  public static final ContactMapDaoCompanion Companion = new ContactMapDaoCompanion();

  /**
   * Database handle that every method passes to DBUtil. It is set once in the constructor and
   * never replaced, so all reads and writes of one DAO instance go to the same database.
   */
  private final RoomDatabase db;

  /**
   * Insert adapter built in the constructor. Only the two upsert paths write through it, so how
   * those two methods treat an existing row is decided by this adapter and not by any SQL in this
   * class.
   */
  private final EntityInsertAdapter insertAdapterOfContactMapEntity;

  public ContactMapDao_Impl(final RoomDatabase __db) {
    this.db = __db;
    // The adapter is created once and shared by every upsert and upsertAll call for the life of
    // this DAO instance.
    this.insertAdapterOfContactMapEntity = new EntityInserter((byte) 0);
  }

  /**
   * Rethrows any throwable unchanged, without wrapping checked exceptions.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    // The cast to the type parameter is unchecked and erased at runtime, so any Throwable, checked
    // or not, leaves this method unchanged and unwrapped. The RuntimeException return type lets
    // callers write throw rethrow(t), so the compiler sees that path end without needing a return
    // value.
    throw (T) t;
  }

  /**
   * Runs the adapter insert with read-only false and transaction true. Under the Kotlin suspend
   * convention, a call that suspends returns COROUTINE_SUSPENDED and completion is delivered
   * through the continuation later, so the marker must be passed back untouched. Any other result
   * means the block finished synchronously, and Unit is returned in place of the block's value.
   */
  @Override
  public Object upsert(final ContactMapEntity row, final Continuation<? super Unit> continuation) {
    final Object result = DBUtil.performSuspending(db, false, true, _connection -> upsertQuery(this, row, _connection), continuation);
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  /**
   * Same flow as upsert, but the whole list goes to the adapter inside one transaction. If a later
   * row fails, the rows already inserted in this call roll back with it, and the exception reaches
   * the caller.
   */
  @Override
  public Object upsertAll(final List<ContactMapEntity> rows,
      final Continuation<? super Unit> continuation) {
    final Object result = DBUtil.performSuspending(db, false, true, _connection -> upsertAllQuery(this, rows, _connection), continuation);
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  /**
   * Read-only and without a transaction, so the block's result is returned directly: either the
   * suspension marker or the entity. The entity is null when no row has this raw contact id.
   */
  @Override
  public Object findByRawContactId(final long androidRawContactId, final Continuation<? super ContactMapEntity> continuation) {
    return DBUtil.performSuspending(db, true, false, _connection -> queryByRawContactId(androidRawContactId, _connection), continuation);
  }

  /**
   * Looks up a row by proton_contact_id and returns null when none exists. The query does not
   * filter on deleted, so a row flagged by markDeleted is still returned, with its deleted field
   * set to true.
   */
  @Override
  public Object findByProtonId(final String uid,
      final Continuation<? super ContactMapEntity> continuation) {
    return DBUtil.performSuspending(db, true, false, _connection -> findByProtonIdQuery(uid, _connection), continuation);
  }

  /**
   * Matches on proton_uid, which the row mapping treats as nullable. The SQL carries LIMIT 1, so a
   * uid shared by several rows yields only one of them, and no ORDER BY decides which one.
   */
  @Override
  public Object findByProtonUid(final String uid,
      final Continuation<? super ContactMapEntity> continuation) {
    return DBUtil.performSuspending(db, true, false, _connection -> findByProtonUidQuery(uid, _connection), continuation);
  }

  /**
   * The block here is a ValidationSwitch object built with a byte argument rather than a lambda
   * over a method of this class. The call is read-only, uses no transaction, and its result is
   * returned unchanged.
   */
  @Override
  public Object listLive(final Continuation<? super List<ContactMapEntity>> continuation) {
    return DBUtil.performSuspending(db, true, false, new ValidationSwitch((byte) 27), continuation);
  }

  /**
   * Same form as listLive: a ValidationSwitch block run read-only, with its result passed straight
   * back to the caller.
   */
  @Override
  public Object listLiveProtonIds(final Continuation<? super List<String>> continuation) {
    return DBUtil.performSuspending(db, true, false, new ValidationSwitch((byte) 29), continuation);
  }

  /**
   * Returns the stored last_known_server_payload bytes for one id. The result is null both when no
   * row exists and when the column holds NULL, so a caller cannot tell these two cases apart from
   * the return value.
   */
  @Override
  public Object mergeBase(final String uid, final Continuation<? super byte[]> continuation) {
    return DBUtil.performSuspending(db, true, false, _connection -> mergeBaseQuery(uid, _connection), continuation);
  }

  /**
   * setMergeBaseQuery declares throws Exception, which the block type taken by DBUtil cannot
   * throw. The lambda therefore catches Exception and passes it through rethrow, so the original
   * exception reaches the caller unwrapped. A null payload clears the column.
   */
  @Override
  public Object setMergeBase(final String uid, final byte[] payload,
      final Continuation<? super Unit> continuation) {
    final Object result = DBUtil.performSuspending(db, false, true, _connection -> { try { return setMergeBaseQuery(payload, uid, _connection); } catch (Exception e) { throw rethrow(e); } }, continuation);
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  /**
   * Overwrites server_label_ids for one id inside a write transaction, and a null labelCsv stores
   * NULL. The affected row count is never checked, so an id with no row is a silent no-op.
   */
  @Override
  public Object setServerLabelIds(final String uid, final String labelCsv,
      final Continuation<? super Unit> continuation) {
    final Object result = DBUtil.performSuspending(db, false, true, _connection -> setServerLabelIdsQuery(labelCsv, uid, _connection), continuation);
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  /**
   * A soft delete: the row is kept and only flagged with deleted = 1. The findBy* lookups still
   * return it, while the static list, count and max queries in this class, which filter on deleted
   * = 0, skip it.
   */
  @Override
  public Object markDeleted(final String uid, final Continuation<? super Unit> continuation) {
    final Object result = DBUtil.performSuspending(db, false, true, _connection -> markDeletedQuery(uid, _connection), continuation);
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  /**
   * Unlike markDeleted, this removes the row itself. An id with no row deletes nothing and raises
   * no error.
   */
  @Override
  public Object deleteByProtonId(final String uid, final Continuation<? super Unit> continuation) {
    final Object result = DBUtil.performSuspending(db, false, true, _connection -> deleteQueryByProtonId(uid, _connection), continuation);
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  /**
   * The SQL is built here, before the block runs, with one placeholder for each element counted
   * now. The block binds later by walking the same list, so the list must not change until the
   * call completes.
   */
  @Override
  public Object deleteByProtonIds(final List<String> uids,
      final Continuation<? super Unit> continuation) {
    final StringBuilder _sb = new StringBuilder();
    _sb.append("DELETE FROM contact_map WHERE proton_contact_id IN (");
    final int _inputSize = uids.size();
    // For three ids this produces IN (?,?,?). An empty list appends no placeholders at all.
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(")");
    final String _sql = _sb.toString();
    // The lambda wraps the checked Exception that deleteQueryByProtonIds declares, in the same way
    // as setMergeBase.
    final Object result = DBUtil.performSuspending(db, false, true, _connection -> { try { return deleteQueryByProtonIds(_sql, uids, _connection); } catch (Exception e) { throw rethrow(e); } }, continuation);
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  /**
   * A write with a transaction whose block is also a ValidationSwitch object. The suspension check
   * and the Unit return follow the same rule as upsert.
   */
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    final Object result = DBUtil.performSuspending(db, false, true, new ValidationSwitch((byte) 25), continuation);
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  /**
   * In one UPDATE, sets sync_status to 0, clears last_error and records lastSyncedAt.
   * resolveConflict writes the same status and clears the error, but leaves last_synced_at
   * untouched.
   */
  @Override
  public Object markClean(final String uid, final long lastSyncedAt,
      final Continuation<? super Unit> continuation) {
    final Object result = DBUtil.performSuspending(db, false, true, _connection -> markCleanQuery(uid, lastSyncedAt, _connection), continuation);
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  /**
   * Sets sync_status to 3, the value listConflictsQuery selects on, and stores error as
   * last_error. The arguments are passed as error first and uid second, matching the order of the
   * placeholders in the SQL.
   */
  @Override
  public Object markConflict(final String uid, final String error,
      final Continuation<? super Unit> continuation) {
    final Object result = DBUtil.performSuspending(db, false, true, _connection -> markConflictQuery(error, uid, _connection), continuation);
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  /**
   * A read-only ValidationSwitch block like listLive, whose result is returned directly.
   */
  @Override
  public Object listConflicts(final Continuation<? super List<ContactMapEntity>> continuation) {
    return DBUtil.performSuspending(db, true, false, new ValidationSwitch((byte) 28), continuation);
  }

  /**
   * Runs the interface's default recordConflict inside one Room transaction through
   * performInTransactionSuspending, so the writes that body makes on this database commit or roll
   * back together. The helper's result, including the suspension marker, is returned as is.
   */
  @Override
  public Object recordConflict(final OutboxDao outboxDao, final String uid, final boolean acceptRemote, final long now,
      final Continuation<? super Unit> continuation) {
    return DBUtil.performInTransactionSuspending(db,
        _continuation -> ContactMapDao.super.recordConflict(outboxDao, uid, acceptRemote, now, _continuation), continuation);
  }

  /**
   * Puts the row back to status 0 and clears last_error, leaving last_synced_at, the stored
   * payload and the deleted flag as they were.
   */
  @Override
  public Object resolveConflict(final String uid, final Continuation<? super Unit> continuation) {
    final Object result = DBUtil.performSuspending(db, false, true, _connection -> resolveConflictQuery(uid, _connection), continuation);
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  /**
   * For one id, resets modify_time to 0 and content_hash to the empty string. Every other column
   * stays unchanged.
   */
  @Override
  public Object forceRefetch(final String uid, final Continuation<? super Unit> continuation) {
    final Object result = DBUtil.performSuspending(db, false, true, _connection -> forceRefetchQuery(uid, _connection), continuation);
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  /**
   * A read-only ValidationSwitch block. The boxed Long result can be null, and callers must handle
   * that.
   */
  @Override
  public Object maxLastSyncedAt(final Continuation<? super Long> continuation) {
    return DBUtil.performSuspending(db, true, false, new ValidationSwitch((byte) 24), continuation);
  }

  /**
   * A read-only ValidationSwitch block whose Integer result is returned unchanged.
   */
  @Override
  public Object countLive(final Continuation<? super Integer> continuation) {
    return DBUtil.performSuspending(db, true, false, new ValidationSwitch((byte) 26), continuation);
  }

  /**
   * Passes a method reference to the static query instead of a lambda; no arguments need to be
   * captured, because the SQL takes no parameters.
   */
  @Override
  public Object listUnverified(final Continuation<? super List<ContactMapEntity>> continuation) {
    return DBUtil.performSuspending(db, true, false, ContactMapDao_Impl::listUnverifiedQuery, continuation);
  }

  /**
   * Counts with the same filter that listUnverified uses, through a method reference.
   */
  @Override
  public Object countUnverified(final Continuation<? super Integer> continuation) {
    return DBUtil.performSuspending(db, true, false, ContactMapDao_Impl::countUnverifiedQuery, continuation);
  }

  /**
   * 'exec' lambda for [upsert].
   */
  public static Unit upsertQuery(ContactMapDao_Impl contactMapDao_Impl, ContactMapEntity entity,
      SQLiteConnection _connection) {
    // Public entry point used as the block for upsert; it forwards to the private body with the
    // DAO instance, so that body can reach the shared adapter.
    return upsertWork(contactMapDao_Impl, entity, _connection);
  }

  private static Unit upsertWork(ContactMapDao_Impl contactMapDao_Impl, ContactMapEntity entity,
      SQLiteConnection _connection) {
    // Dereferencing the connection makes a null connection fail with NullPointerException before
    // the adapter is touched. Every *Work method below begins the same way.
    _connection.getClass();
    // A single-row insert through the shared adapter, running inside the transaction that upsert
    // opened.
    contactMapDao_Impl.insertAdapterOfContactMapEntity.insert(_connection, entity);
    return Unit.INSTANCE;
  }

  /**
   * 'exec' lambda for [upsertAll].
   */
  public static Unit upsertAllQuery(ContactMapDao_Impl contactMapDao_Impl,
      List<ContactMapEntity> rows, SQLiteConnection _connection) {
    // Forwards the list unchanged to the private body together with the DAO instance.
    return upsertAllWork(contactMapDao_Impl, rows, _connection);
  }

  private static Unit upsertAllWork(ContactMapDao_Impl contactMapDao_Impl,
      List<ContactMapEntity> rows, SQLiteConnection _connection) {
    _connection.getClass();
    // Uses the list overload of the adapter, so all rows are written in one call within
    // upsertAll's transaction.
    contactMapDao_Impl.insertAdapterOfContactMapEntity.insert(_connection, rows);
    return Unit.INSTANCE;
  }

  /**
   * 'exec' lambda for [findByRawContactId].
   */
  public static ContactMapEntity queryByRawContactId(long androidRawContactId,
      SQLiteConnection _connection) {
    // Binds the raw contact id as an integer. The SQL has no LIMIT, so if several rows share this
    // id, only the first row stepped is mapped and the rest are ignored.
    return findByRawContactIdWork("SELECT * FROM contact_map WHERE android_raw_contact_id = ?", androidRawContactId, _connection);
  }

  private static ContactMapEntity findByRawContactIdWork(String _sql, long androidRawContactId,
      SQLiteConnection _connection) {
    // The outer catch rethrows any Throwable from prepare, bind, step or mapping unchanged. The
    // inner finally closes the statement first on every path.
    try {
      _connection.getClass();
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // SQLite parameter indices start at 1, and this statement has a single placeholder.
        _stmt.bindLong(1, androidRawContactId);
        // Column positions are looked up by name once before stepping, so the column order of
        // SELECT * does not matter. A missing column throws here instead of producing a partly
        // filled entity.
        final int _columnIndexOfProtonId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "proton_contact_id");
        final int _columnIndexOfProtonUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "proton_uid");
        final int _columnIndexOfAndroidRawContactId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "android_raw_contact_id");
        final int _columnIndexOfModifyTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "modify_time");
        final int _columnIndexOfContentHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_hash");
        final int _columnIndexOfIsVerified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_verified");
        final int _columnIndexOfDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sync_status");
        final int _columnIndexOfLastError = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_error");
        final int _columnIndexOfLastSyncedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_synced_at");
        final int _columnIndexOfLastKnownServerPayloadHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_known_server_payload_hash");
        final int _columnIndexOfLastKnownServerPayload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_known_server_payload");
        final int _columnIndexOfServerLabelIds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "server_label_ids");
        final int _columnIndexOfPendingPushHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pending_push_hash");
        final ContactMapEntity _result;
        // step() returns false when no row matched, and that path returns null instead of an
        // entity.
        if (_stmt.step()) {
          final String _tmpProtonContactId;
          // proton_contact_id, content_hash and the integer columns are read without a NULL check.
          // proton_uid, last_error, the payload hash, the payload, the label ids and the pending
          // push hash are checked with isNull first and become Java null.
          _tmpProtonContactId = _stmt.getText(_columnIndexOfProtonId);
          final String _tmpProtonUid;
          if (_stmt.isNull(_columnIndexOfProtonUid)) {
            _tmpProtonUid = null;
          } else {
            _tmpProtonUid = _stmt.getText(_columnIndexOfProtonUid);
          }
          final long _tmpAndroidRawContactId;
          _tmpAndroidRawContactId = _stmt.getLong(_columnIndexOfAndroidRawContactId);
          final long _tmpModifyTime;
          _tmpModifyTime = _stmt.getLong(_columnIndexOfModifyTime);
          final String _tmpContentHash;
          _tmpContentHash = _stmt.getText(_columnIndexOfContentHash);
          final boolean _tmpIsVerified;
          final int _tmp;
          // Booleans are stored as integers: 0 reads as false, and 1, like any other nonzero
          // value, reads as true.
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsVerified));
          _tmpIsVerified = _tmp != 0;
          final boolean _tmpDeleted;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfDeleted));
          _tmpDeleted = _tmp_1 != 0;
          final int _tmpSyncStatus;
          // sync_status stays a raw int. markCleanWork and resolveConflictWork write 0,
          // markConflictWork writes 3, and listConflictsQuery compares against 3.
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final String _tmpLastError;
          if (_stmt.isNull(_columnIndexOfLastError)) {
            _tmpLastError = null;
          } else {
            _tmpLastError = _stmt.getText(_columnIndexOfLastError);
          }
          final long _tmpLastSyncedAt;
          _tmpLastSyncedAt = _stmt.getLong(_columnIndexOfLastSyncedAt);
          final String _tmpLastKnownServerPayloadHash;
          if (_stmt.isNull(_columnIndexOfLastKnownServerPayloadHash)) {
            _tmpLastKnownServerPayloadHash = null;
          } else {
            _tmpLastKnownServerPayloadHash = _stmt.getText(_columnIndexOfLastKnownServerPayloadHash);
          }
          final byte[] _tmpLastKnownServerPayload;
          if (_stmt.isNull(_columnIndexOfLastKnownServerPayload)) {
            _tmpLastKnownServerPayload = null;
          } else {
            // The payload is read as a blob into a byte array. NULL becomes a null array, not an
            // empty one.
            _tmpLastKnownServerPayload = _stmt.getBlob(_columnIndexOfLastKnownServerPayload);
          }
          final String _tmpServerLabelIds;
          if (_stmt.isNull(_columnIndexOfServerLabelIds)) {
            _tmpServerLabelIds = null;
          } else {
            _tmpServerLabelIds = _stmt.getText(_columnIndexOfServerLabelIds);
          }
          final String _tmpPendingPushHash;
          if (_stmt.isNull(_columnIndexOfPendingPushHash)) {
            _tmpPendingPushHash = null;
          } else {
            _tmpPendingPushHash = _stmt.getText(_columnIndexOfPendingPushHash);
          }
          // The constructor arguments follow the order of the index lookups above. Adding a column
          // means adding its lookup, its read and its argument at the matching position, and the
          // same change must be made in every mapping copy in this class.
          _result = new ContactMapEntity(_tmpProtonContactId,_tmpProtonUid,_tmpAndroidRawContactId,_tmpModifyTime,_tmpContentHash,_tmpIsVerified,_tmpDeleted,_tmpSyncStatus,_tmpLastError,_tmpLastSyncedAt,_tmpLastKnownServerPayloadHash,_tmpLastKnownServerPayload,_tmpServerLabelIds,_tmpPendingPushHash);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when binding or mapping throws.
        _stmt.close();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * 'exec' lambda for [findByProtonId].
   */
  public static ContactMapEntity findByProtonIdQuery(String protonContactId,
      SQLiteConnection _connection) {
    // Looks up by the text key proton_contact_id. Without a LIMIT, only the first matching row is
    // read.
    return findByProtonIdWork("SELECT * FROM contact_map WHERE proton_contact_id = ?", protonContactId, _connection);
  }

  private static ContactMapEntity findByProtonIdWork(String _sql, String protonContactId,
      SQLiteConnection _connection) {
    try {
      _connection.getClass();
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Binds the id as text at the single placeholder.
        _stmt.bindText(1, protonContactId);
        final int _columnIndexOfProtonId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "proton_contact_id");
        final int _columnIndexOfProtonUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "proton_uid");
        final int _columnIndexOfAndroidRawContactId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "android_raw_contact_id");
        final int _columnIndexOfModifyTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "modify_time");
        final int _columnIndexOfContentHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_hash");
        final int _columnIndexOfIsVerified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_verified");
        final int _columnIndexOfDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sync_status");
        final int _columnIndexOfLastError = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_error");
        final int _columnIndexOfLastSyncedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_synced_at");
        final int _columnIndexOfLastKnownServerPayloadHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_known_server_payload_hash");
        final int _columnIndexOfLastKnownServerPayload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_known_server_payload");
        final int _columnIndexOfServerLabelIds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "server_label_ids");
        final int _columnIndexOfPendingPushHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pending_push_hash");
        final ContactMapEntity _result;
        // A missing row gives null. The mapping below is the same as in findByRawContactIdWork and
        // must stay in step with it.
        if (_stmt.step()) {
          final String _tmpProtonContactId;
          _tmpProtonContactId = _stmt.getText(_columnIndexOfProtonId);
          final String _tmpProtonUid;
          if (_stmt.isNull(_columnIndexOfProtonUid)) {
            _tmpProtonUid = null;
          } else {
            _tmpProtonUid = _stmt.getText(_columnIndexOfProtonUid);
          }
          final long _tmpAndroidRawContactId;
          _tmpAndroidRawContactId = _stmt.getLong(_columnIndexOfAndroidRawContactId);
          final long _tmpModifyTime;
          _tmpModifyTime = _stmt.getLong(_columnIndexOfModifyTime);
          final String _tmpContentHash;
          _tmpContentHash = _stmt.getText(_columnIndexOfContentHash);
          final boolean _tmpIsVerified;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsVerified));
          _tmpIsVerified = _tmp != 0;
          final boolean _tmpDeleted;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfDeleted));
          // deleted is mapped too, so this finder reports soft-deleted rows with the flag set
          // instead of hiding them.
          _tmpDeleted = _tmp_1 != 0;
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final String _tmpLastError;
          if (_stmt.isNull(_columnIndexOfLastError)) {
            _tmpLastError = null;
          } else {
            _tmpLastError = _stmt.getText(_columnIndexOfLastError);
          }
          final long _tmpLastSyncedAt;
          _tmpLastSyncedAt = _stmt.getLong(_columnIndexOfLastSyncedAt);
          final String _tmpLastKnownServerPayloadHash;
          if (_stmt.isNull(_columnIndexOfLastKnownServerPayloadHash)) {
            _tmpLastKnownServerPayloadHash = null;
          } else {
            _tmpLastKnownServerPayloadHash = _stmt.getText(_columnIndexOfLastKnownServerPayloadHash);
          }
          final byte[] _tmpLastKnownServerPayload;
          if (_stmt.isNull(_columnIndexOfLastKnownServerPayload)) {
            _tmpLastKnownServerPayload = null;
          } else {
            _tmpLastKnownServerPayload = _stmt.getBlob(_columnIndexOfLastKnownServerPayload);
          }
          final String _tmpServerLabelIds;
          if (_stmt.isNull(_columnIndexOfServerLabelIds)) {
            _tmpServerLabelIds = null;
          } else {
            _tmpServerLabelIds = _stmt.getText(_columnIndexOfServerLabelIds);
          }
          final String _tmpPendingPushHash;
          if (_stmt.isNull(_columnIndexOfPendingPushHash)) {
            _tmpPendingPushHash = null;
          } else {
            _tmpPendingPushHash = _stmt.getText(_columnIndexOfPendingPushHash);
          }
          _result = new ContactMapEntity(_tmpProtonContactId,_tmpProtonUid,_tmpAndroidRawContactId,_tmpModifyTime,_tmpContentHash,_tmpIsVerified,_tmpDeleted,_tmpSyncStatus,_tmpLastError,_tmpLastSyncedAt,_tmpLastKnownServerPayloadHash,_tmpLastKnownServerPayload,_tmpServerLabelIds,_tmpPendingPushHash);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    } catch (Throwable t) {
      // Errors leave unwrapped after the finally block has closed the statement.
      throw rethrow(t);
    }
  }

  /**
   * 'exec' lambda for [findByProtonUid].
   */
  public static ContactMapEntity findByProtonUidQuery(String uid, SQLiteConnection _connection) {
    // LIMIT 1 caps the result at one row, so duplicate uids cannot yield more than one entity.
    return findByProtonUidWork("SELECT * FROM contact_map WHERE proton_uid = ? LIMIT 1", uid, _connection);
  }

  private static ContactMapEntity findByProtonUidWork(String _sql, String uid,
      SQLiteConnection _connection) {
    try {
      _connection.getClass();
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Binds uid as text. The mapping that follows matches the other single-row finders.
        _stmt.bindText(1, uid);
        final int _columnIndexOfProtonId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "proton_contact_id");
        final int _columnIndexOfProtonUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "proton_uid");
        final int _columnIndexOfAndroidRawContactId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "android_raw_contact_id");
        final int _columnIndexOfModifyTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "modify_time");
        final int _columnIndexOfContentHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_hash");
        final int _columnIndexOfIsVerified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_verified");
        final int _columnIndexOfDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sync_status");
        final int _columnIndexOfLastError = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_error");
        final int _columnIndexOfLastSyncedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_synced_at");
        final int _columnIndexOfLastKnownServerPayloadHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_known_server_payload_hash");
        final int _columnIndexOfLastKnownServerPayload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_known_server_payload");
        final int _columnIndexOfServerLabelIds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "server_label_ids");
        final int _columnIndexOfPendingPushHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pending_push_hash");
        final ContactMapEntity _result;
        // If no row has this uid, the method returns null.
        if (_stmt.step()) {
          final String _tmpProtonContactId;
          _tmpProtonContactId = _stmt.getText(_columnIndexOfProtonId);
          final String _tmpProtonUid;
          if (_stmt.isNull(_columnIndexOfProtonUid)) {
            _tmpProtonUid = null;
          } else {
            _tmpProtonUid = _stmt.getText(_columnIndexOfProtonUid);
          }
          final long _tmpAndroidRawContactId;
          _tmpAndroidRawContactId = _stmt.getLong(_columnIndexOfAndroidRawContactId);
          final long _tmpModifyTime;
          _tmpModifyTime = _stmt.getLong(_columnIndexOfModifyTime);
          final String _tmpContentHash;
          _tmpContentHash = _stmt.getText(_columnIndexOfContentHash);
          final boolean _tmpIsVerified;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsVerified));
          _tmpIsVerified = _tmp != 0;
          final boolean _tmpDeleted;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfDeleted));
          _tmpDeleted = _tmp_1 != 0;
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final String _tmpLastError;
          if (_stmt.isNull(_columnIndexOfLastError)) {
            _tmpLastError = null;
          } else {
            _tmpLastError = _stmt.getText(_columnIndexOfLastError);
          }
          final long _tmpLastSyncedAt;
          _tmpLastSyncedAt = _stmt.getLong(_columnIndexOfLastSyncedAt);
          final String _tmpLastKnownServerPayloadHash;
          if (_stmt.isNull(_columnIndexOfLastKnownServerPayloadHash)) {
            _tmpLastKnownServerPayloadHash = null;
          } else {
            _tmpLastKnownServerPayloadHash = _stmt.getText(_columnIndexOfLastKnownServerPayloadHash);
          }
          final byte[] _tmpLastKnownServerPayload;
          if (_stmt.isNull(_columnIndexOfLastKnownServerPayload)) {
            _tmpLastKnownServerPayload = null;
          } else {
            _tmpLastKnownServerPayload = _stmt.getBlob(_columnIndexOfLastKnownServerPayload);
          }
          final String _tmpServerLabelIds;
          if (_stmt.isNull(_columnIndexOfServerLabelIds)) {
            _tmpServerLabelIds = null;
          } else {
            _tmpServerLabelIds = _stmt.getText(_columnIndexOfServerLabelIds);
          }
          final String _tmpPendingPushHash;
          if (_stmt.isNull(_columnIndexOfPendingPushHash)) {
            _tmpPendingPushHash = null;
          } else {
            _tmpPendingPushHash = _stmt.getText(_columnIndexOfPendingPushHash);
          }
          _result = new ContactMapEntity(_tmpProtonContactId,_tmpProtonUid,_tmpAndroidRawContactId,_tmpModifyTime,_tmpContentHash,_tmpIsVerified,_tmpDeleted,_tmpSyncStatus,_tmpLastError,_tmpLastSyncedAt,_tmpLastKnownServerPayloadHash,_tmpLastKnownServerPayload,_tmpServerLabelIds,_tmpPendingPushHash);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * 'exec' lambda for [listLive].
   */
  public static List<ContactMapEntity> listLiveQuery(SQLiteConnection _connection) {
    // Selects every column of rows whose deleted flag is 0, which leaves out rows flagged by
    // markDeletedWork.
    return listLiveWork("SELECT * FROM contact_map WHERE deleted = 0", _connection);
  }

  private static List<ContactMapEntity> listLiveWork(String _sql, SQLiteConnection _connection) {
    try {
      _connection.getClass();
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfProtonId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "proton_contact_id");
        final int _columnIndexOfProtonUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "proton_uid");
        final int _columnIndexOfAndroidRawContactId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "android_raw_contact_id");
        final int _columnIndexOfModifyTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "modify_time");
        final int _columnIndexOfContentHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_hash");
        final int _columnIndexOfIsVerified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_verified");
        final int _columnIndexOfDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sync_status");
        final int _columnIndexOfLastError = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_error");
        final int _columnIndexOfLastSyncedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_synced_at");
        final int _columnIndexOfLastKnownServerPayloadHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_known_server_payload_hash");
        final int _columnIndexOfLastKnownServerPayload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_known_server_payload");
        final int _columnIndexOfServerLabelIds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "server_label_ids");
        final int _columnIndexOfPendingPushHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pending_push_hash");
        // Rows collect into a new list, so no matches give an empty list, never null.
        final List<ContactMapEntity> _result = new ArrayList<ContactMapEntity>();
        // Each step() moves to the next row. The column indices resolved above are reused for
        // every row.
        while (_stmt.step()) {
          final ContactMapEntity _item;
          final String _tmpProtonContactId;
          _tmpProtonContactId = _stmt.getText(_columnIndexOfProtonId);
          final String _tmpProtonUid;
          if (_stmt.isNull(_columnIndexOfProtonUid)) {
            _tmpProtonUid = null;
          } else {
            _tmpProtonUid = _stmt.getText(_columnIndexOfProtonUid);
          }
          final long _tmpAndroidRawContactId;
          _tmpAndroidRawContactId = _stmt.getLong(_columnIndexOfAndroidRawContactId);
          final long _tmpModifyTime;
          _tmpModifyTime = _stmt.getLong(_columnIndexOfModifyTime);
          final String _tmpContentHash;
          _tmpContentHash = _stmt.getText(_columnIndexOfContentHash);
          final boolean _tmpIsVerified;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsVerified));
          _tmpIsVerified = _tmp != 0;
          final boolean _tmpDeleted;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfDeleted));
          _tmpDeleted = _tmp_1 != 0;
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final String _tmpLastError;
          if (_stmt.isNull(_columnIndexOfLastError)) {
            _tmpLastError = null;
          } else {
            _tmpLastError = _stmt.getText(_columnIndexOfLastError);
          }
          final long _tmpLastSyncedAt;
          _tmpLastSyncedAt = _stmt.getLong(_columnIndexOfLastSyncedAt);
          final String _tmpLastKnownServerPayloadHash;
          if (_stmt.isNull(_columnIndexOfLastKnownServerPayloadHash)) {
            _tmpLastKnownServerPayloadHash = null;
          } else {
            _tmpLastKnownServerPayloadHash = _stmt.getText(_columnIndexOfLastKnownServerPayloadHash);
          }
          final byte[] _tmpLastKnownServerPayload;
          if (_stmt.isNull(_columnIndexOfLastKnownServerPayload)) {
            _tmpLastKnownServerPayload = null;
          } else {
            _tmpLastKnownServerPayload = _stmt.getBlob(_columnIndexOfLastKnownServerPayload);
          }
          final String _tmpServerLabelIds;
          if (_stmt.isNull(_columnIndexOfServerLabelIds)) {
            _tmpServerLabelIds = null;
          } else {
            _tmpServerLabelIds = _stmt.getText(_columnIndexOfServerLabelIds);
          }
          final String _tmpPendingPushHash;
          if (_stmt.isNull(_columnIndexOfPendingPushHash)) {
            _tmpPendingPushHash = null;
          } else {
            _tmpPendingPushHash = _stmt.getText(_columnIndexOfPendingPushHash);
          }
          // A new ContactMapEntity is built per row and appended in the order SQLite returns the
          // rows; the SQL has no ORDER BY.
          _item = new ContactMapEntity(_tmpProtonContactId,_tmpProtonUid,_tmpAndroidRawContactId,_tmpModifyTime,_tmpContentHash,_tmpIsVerified,_tmpDeleted,_tmpSyncStatus,_tmpLastError,_tmpLastSyncedAt,_tmpLastKnownServerPayloadHash,_tmpLastKnownServerPayload,_tmpServerLabelIds,_tmpPendingPushHash);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * 'exec' lambda for [listLiveProtonIds].
   */
  public static List<String> listLiveProtonIdsQuery(SQLiteConnection _connection) {
    // Selects only the id column from rows not soft-deleted, so each result row has exactly one
    // column.
    return listLiveProtonIdsWork("SELECT proton_contact_id FROM contact_map WHERE deleted = 0", _connection);
  }

  private static List<String> listLiveProtonIdsWork(String _sql, SQLiteConnection _connection) {
    try {
      _connection.getClass();
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<String> _result = new ArrayList<String>();
        while (_stmt.step()) {
          final String _item;
          // Index 0 is the only selected column, so no name lookup is needed. The id is read
          // without a NULL check.
          _item = _stmt.getText(0);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * 'exec' lambda for [mergeBase].
   */
  public static byte[] mergeBaseQuery(String protonContactId, SQLiteConnection _connection) {
    // Reads only the payload column for one id, which avoids mapping a whole entity.
    return mergeBaseWork("SELECT last_known_server_payload FROM contact_map WHERE proton_contact_id = ?", protonContactId, _connection);
  }

  private static byte[] mergeBaseWork(String _sql, String protonContactId,
      SQLiteConnection _connection) {
    try {
      _connection.getClass();
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindText(1, protonContactId);
        final byte[] _result;
        // There are two ways to get null here: no row matched, or the row's payload column is
        // NULL.
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null;
          } else {
            _result = _stmt.getBlob(0);
          }
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * 'exec' lambda for [setMergeBase].
   */
  public static Unit setMergeBaseQuery(byte[] payload, String protonContactId,
      SQLiteConnection _connection) throws Exception {
    // The payload goes into placeholder 1 and the id into placeholder 2, in the order the SQL
    // lists them, which differs from the public method's parameter order.
    return setMergeBaseWork("UPDATE contact_map SET last_known_server_payload = ? WHERE proton_contact_id = ?", payload, protonContactId, _connection);
  }

  private static Unit setMergeBaseWork(String _sql, byte[] payload, String protonContactId,
      SQLiteConnection _connection) throws Exception {
    // This method has no catch block, so exceptions leave as the declared checked Exception and
    // are passed through rethrow by setMergeBase's lambda.
    _connection.getClass();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // A null payload binds SQL NULL, which clears the stored bytes instead of writing an empty
      // blob.
      if (payload == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindBlob(_argIndex, payload);
      }
      _argIndex = 2;
      _stmt.bindText(_argIndex, protonContactId);
      // One step() executes the UPDATE. The changed-row count is not read, so an unknown id is a
      // silent no-op.
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

  /**
   * 'exec' lambda for [setServerLabelIds].
   */
  public static Unit setServerLabelIdsQuery(String labelCsv, String protonContactId,
      SQLiteConnection _connection) {
    // labelCsv goes to placeholder 1 and the id to placeholder 2.
    return setServerLabelIdsWork("UPDATE contact_map SET server_label_ids = ? WHERE proton_contact_id = ?", labelCsv, protonContactId, _connection);
  }

  private static Unit setServerLabelIdsWork(String _sql, String labelCsv,
      String protonContactId, SQLiteConnection _connection) {
    try {
      _connection.getClass();
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null label string binds SQL NULL, and mergeBase-style readers of server_label_ids then
        // see null.
        if (labelCsv == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, labelCsv);
        }
        _argIndex = 2;
        _stmt.bindText(_argIndex, protonContactId);
        // The UPDATE runs in one step, with no check of how many rows it changed.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * 'exec' lambda for [markDeleted].
   */
  public static Unit markDeletedQuery(String protonContactId, SQLiteConnection _connection) {
    // Sets only deleted = 1. sync_status, last_error, the hashes and the payload keep their
    // values, so a later hard delete or a cleared flag starts from them.
    return markDeletedWork("UPDATE contact_map SET deleted = 1 WHERE proton_contact_id = ?", protonContactId, _connection);
  }

  private static Unit markDeletedWork(String _sql, String protonContactId,
      SQLiteConnection _connection) {
    try {
      _connection.getClass();
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindText(1, protonContactId);
        // A single step executes the update for the one bound id.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * 'exec' lambda for [deleteByProtonId].
   */
  public static Unit deleteQueryByProtonId(String protonContactId,
      SQLiteConnection _connection) {
    // Removes the row with this id entirely, in one parameterized statement.
    return deleteByProtonIdWork("DELETE FROM contact_map WHERE proton_contact_id = ?", protonContactId, _connection);
  }

  private static Unit deleteByProtonIdWork(String _sql, String protonContactId,
      SQLiteConnection _connection) {
    try {
      _connection.getClass();
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindText(1, protonContactId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * 'exec' lambda for [deleteByProtonIds].
   */
  public static Unit deleteQueryByProtonIds(String _sql, List uids,
      SQLiteConnection _connection) throws Exception {
    // Receives SQL already sized by deleteByProtonIds. The raw List type means each element is
    // cast to String during binding.
    return deleteByProtonIdsWork(_sql, uids, _connection);
  }

  private static Unit deleteByProtonIdsWork(String _sql, List uids,
      SQLiteConnection _connection) throws Exception {
    _connection.getClass();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // Binds the elements in list order to placeholders 1 to n; for ids [a, b], a goes to index 1
      // and b to index 2. A non-String element fails the cast with ClassCastException.
      for (Object _item_ : uids) {
        _stmt.bindText(_argIndex, ((java.lang.String) _item_));
        _argIndex++;
      }
      // One step runs the DELETE for every bound id at once, inside deleteByProtonIds'
      // transaction.
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

  /**
   * 'exec' lambda for [deleteAll].
   */
  public static Unit deleteAllQuery(SQLiteConnection _connection) {
    // Removes every row, soft-deleted or not. The SQL has no parameters to bind.
    return deleteAllWork("DELETE FROM contact_map", _connection);
  }

  private static Unit deleteAllWork(String _sql, SQLiteConnection _connection) {
    try {
      _connection.getClass();
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step executes the delete. Without parameters, the statement is stepped directly
        // after prepare.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * 'exec' lambda for [markClean].
   */
  public static Unit markCleanQuery(String protonContactId, long lastSyncedAt,
      SQLiteConnection _connection) {
    // lastSyncedAt goes to placeholder 1 and the id to placeholder 2. The status and error columns
    // get literal values in the SQL.
    return markCleanWork("UPDATE contact_map SET sync_status = 0, last_error = NULL, last_synced_at = ? WHERE proton_contact_id = ?", lastSyncedAt, protonContactId, _connection);
  }

  private static Unit markCleanWork(String _sql, long lastSyncedAt, String protonContactId,
      SQLiteConnection _connection) {
    try {
      _connection.getClass();
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // last_synced_at is bound as an integer. This is the column that maxLastSyncedAtQuery
        // later takes the maximum of over rows that are not soft-deleted.
        _stmt.bindLong(_argIndex, lastSyncedAt);
        _argIndex = 2;
        _stmt.bindText(_argIndex, protonContactId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * 'exec' lambda for [markConflict].
   */
  public static Unit markConflictQuery(String error, String protonContactId,
      SQLiteConnection _connection) {
    // The error string goes to placeholder 1 and the id to placeholder 2. The order of the
    // placeholders in the SQL, not the parameter order of this method, decides which value goes
    // where.
    return markConflictWork("UPDATE contact_map SET sync_status = 3, last_error = ? WHERE proton_contact_id = ?", error, protonContactId, _connection);
  }

  private static Unit markConflictWork(String _sql, String error, String protonContactId,
      SQLiteConnection _connection) {
    try {
      _connection.getClass();
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // error is bound with bindText and has no null branch, unlike the nullable binds in
        // setMergeBaseWork and setServerLabelIdsWork.
        _stmt.bindText(_argIndex, error);
        _argIndex = 2;
        _stmt.bindText(_argIndex, protonContactId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * 'exec' lambda for [listConflicts].
   */
  public static List<ContactMapEntity> listConflictsQuery(SQLiteConnection _connection) {
    // A row qualifies only while it is not soft-deleted and carries status 3, as set by
    // markConflictWork. markCleanWork or resolveConflictWork setting status 0 takes it off this
    // list.
    return listConflictsWork("SELECT * FROM contact_map WHERE sync_status = 3 AND deleted = 0", _connection);
  }

  private static List<ContactMapEntity> listConflictsWork(String _sql, SQLiteConnection _connection) {
    try {
      _connection.getClass();
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfProtonId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "proton_contact_id");
        final int _columnIndexOfProtonUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "proton_uid");
        final int _columnIndexOfAndroidRawContactId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "android_raw_contact_id");
        final int _columnIndexOfModifyTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "modify_time");
        final int _columnIndexOfContentHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_hash");
        final int _columnIndexOfIsVerified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_verified");
        final int _columnIndexOfDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sync_status");
        final int _columnIndexOfLastError = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_error");
        final int _columnIndexOfLastSyncedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_synced_at");
        final int _columnIndexOfLastKnownServerPayloadHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_known_server_payload_hash");
        final int _columnIndexOfLastKnownServerPayload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_known_server_payload");
        final int _columnIndexOfServerLabelIds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "server_label_ids");
        final int _columnIndexOfPendingPushHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pending_push_hash");
        // No conflicts gives an empty list. Each row is mapped the same way as in listLiveWork.
        final List<ContactMapEntity> _result = new ArrayList<ContactMapEntity>();
        while (_stmt.step()) {
          final ContactMapEntity _item;
          final String _tmpProtonContactId;
          _tmpProtonContactId = _stmt.getText(_columnIndexOfProtonId);
          final String _tmpProtonUid;
          if (_stmt.isNull(_columnIndexOfProtonUid)) {
            _tmpProtonUid = null;
          } else {
            _tmpProtonUid = _stmt.getText(_columnIndexOfProtonUid);
          }
          final long _tmpAndroidRawContactId;
          _tmpAndroidRawContactId = _stmt.getLong(_columnIndexOfAndroidRawContactId);
          final long _tmpModifyTime;
          _tmpModifyTime = _stmt.getLong(_columnIndexOfModifyTime);
          final String _tmpContentHash;
          _tmpContentHash = _stmt.getText(_columnIndexOfContentHash);
          final boolean _tmpIsVerified;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsVerified));
          _tmpIsVerified = _tmp != 0;
          final boolean _tmpDeleted;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfDeleted));
          _tmpDeleted = _tmp_1 != 0;
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final String _tmpLastError;
          if (_stmt.isNull(_columnIndexOfLastError)) {
            _tmpLastError = null;
          } else {
            _tmpLastError = _stmt.getText(_columnIndexOfLastError);
          }
          final long _tmpLastSyncedAt;
          _tmpLastSyncedAt = _stmt.getLong(_columnIndexOfLastSyncedAt);
          final String _tmpLastKnownServerPayloadHash;
          if (_stmt.isNull(_columnIndexOfLastKnownServerPayloadHash)) {
            _tmpLastKnownServerPayloadHash = null;
          } else {
            _tmpLastKnownServerPayloadHash = _stmt.getText(_columnIndexOfLastKnownServerPayloadHash);
          }
          final byte[] _tmpLastKnownServerPayload;
          if (_stmt.isNull(_columnIndexOfLastKnownServerPayload)) {
            _tmpLastKnownServerPayload = null;
          } else {
            _tmpLastKnownServerPayload = _stmt.getBlob(_columnIndexOfLastKnownServerPayload);
          }
          final String _tmpServerLabelIds;
          if (_stmt.isNull(_columnIndexOfServerLabelIds)) {
            _tmpServerLabelIds = null;
          } else {
            _tmpServerLabelIds = _stmt.getText(_columnIndexOfServerLabelIds);
          }
          final String _tmpPendingPushHash;
          if (_stmt.isNull(_columnIndexOfPendingPushHash)) {
            _tmpPendingPushHash = null;
          } else {
            _tmpPendingPushHash = _stmt.getText(_columnIndexOfPendingPushHash);
          }
          _item = new ContactMapEntity(_tmpProtonContactId,_tmpProtonUid,_tmpAndroidRawContactId,_tmpModifyTime,_tmpContentHash,_tmpIsVerified,_tmpDeleted,_tmpSyncStatus,_tmpLastError,_tmpLastSyncedAt,_tmpLastKnownServerPayloadHash,_tmpLastKnownServerPayload,_tmpServerLabelIds,_tmpPendingPushHash);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * 'exec' lambda for [resolveConflict].
   */
  public static Unit resolveConflictQuery(String protonContactId, SQLiteConnection _connection) {
    // Sets status 0 and clears last_error without changing last_synced_at, which is what sets it
    // apart from markCleanQuery.
    return resolveConflictWork("UPDATE contact_map SET sync_status = 0, last_error = NULL WHERE proton_contact_id = ?", protonContactId, _connection);
  }

  private static Unit resolveConflictWork(String _sql, String protonContactId,
      SQLiteConnection _connection) {
    try {
      _connection.getClass();
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Binds the one id. The UPDATE touches at most the rows with this proton_contact_id.
        _stmt.bindText(1, protonContactId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * 'exec' lambda for [forceRefetch].
   */
  public static Unit forceRefetchQuery(String protonContactId, SQLiteConnection _connection) {
    // Both values are literals in the SQL, so only the id is bound.
    return forceRefetchWork("UPDATE contact_map SET modify_time = 0, content_hash = '' WHERE proton_contact_id = ?", protonContactId, _connection);
  }

  private static Unit forceRefetchWork(String _sql, String protonContactId,
      SQLiteConnection _connection) {
    try {
      _connection.getClass();
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step applies the reset. An id with no row changes nothing.
        _stmt.bindText(1, protonContactId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * 'exec' lambda for [maxLastSyncedAt].
   */
  public static Long maxLastSyncedAtQuery(SQLiteConnection _connection) {
    // MAX over zero rows that are not soft-deleted still returns one row holding NULL, so an empty
    // or fully soft-deleted table gives null, not 0.
    return maxLastSyncedAtWork("SELECT MAX(last_synced_at) FROM contact_map WHERE deleted = 0", _connection);
  }

  /**
   * The return type is a boxed Long so that the null from an empty aggregate can reach the caller.
   */
  private static Long maxLastSyncedAtWork(String _sql, SQLiteConnection _connection) {
    try {
      _connection.getClass();
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Long _result;
        if (_stmt.step()) {
          final Long _tmp;
          // This is the NULL aggregate case. The outer else covers a statement that produced no
          // row at all.
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getLong(0);
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * 'exec' lambda for [countLive].
   */
  public static int countLiveQuery(SQLiteConnection _connection) {
    // COUNT(*) always yields exactly one row, so the value comes from column 0. The zero in the
    // else branch is a fallback for a row that never arrives.
    return countLiveWork("SELECT COUNT(*) FROM contact_map WHERE deleted = 0", _connection);
  }

  private static int countLiveWork(String _sql, SQLiteConnection _connection) {
    try {
      _connection.getClass();
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _result;
        if (_stmt.step()) {
          final int _tmp;
          // The long count is narrowed to int for the Integer result of countLive.
          _tmp = (int) (_stmt.getLong(0));
          _result = _tmp;
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * 'exec' lambda for [listUnverified].
   */
  public static List<ContactMapEntity> listUnverifiedQuery(SQLiteConnection _connection) {
    // Live rows whose is_verified flag is 0. The mapping turns that flag into false, so every
    // entity returned has isVerified false.
    return listUnverifiedWork("SELECT * FROM contact_map WHERE deleted = 0 AND is_verified = 0", _connection);
  }

  private static List<ContactMapEntity> listUnverifiedWork(String _sql,
      SQLiteConnection _connection) {
    try {
      _connection.getClass();
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfProtonId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "proton_contact_id");
        final int _columnIndexOfProtonUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "proton_uid");
        final int _columnIndexOfAndroidRawContactId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "android_raw_contact_id");
        final int _columnIndexOfModifyTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "modify_time");
        final int _columnIndexOfContentHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_hash");
        final int _columnIndexOfIsVerified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_verified");
        final int _columnIndexOfDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sync_status");
        final int _columnIndexOfLastError = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_error");
        final int _columnIndexOfLastSyncedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_synced_at");
        final int _columnIndexOfLastKnownServerPayloadHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_known_server_payload_hash");
        final int _columnIndexOfLastKnownServerPayload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_known_server_payload");
        final int _columnIndexOfServerLabelIds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "server_label_ids");
        final int _columnIndexOfPendingPushHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pending_push_hash");
        // An empty result is an empty list. The mapping per row matches the other list queries.
        final List<ContactMapEntity> _result = new ArrayList<ContactMapEntity>();
        // Each row stepped adds one entity, using column indices resolved once before the loop.
        while (_stmt.step()) {
          final ContactMapEntity _item;
          final String _tmpProtonContactId;
          _tmpProtonContactId = _stmt.getText(_columnIndexOfProtonId);
          final String _tmpProtonUid;
          if (_stmt.isNull(_columnIndexOfProtonUid)) {
            _tmpProtonUid = null;
          } else {
            _tmpProtonUid = _stmt.getText(_columnIndexOfProtonUid);
          }
          final long _tmpAndroidRawContactId;
          _tmpAndroidRawContactId = _stmt.getLong(_columnIndexOfAndroidRawContactId);
          final long _tmpModifyTime;
          _tmpModifyTime = _stmt.getLong(_columnIndexOfModifyTime);
          final String _tmpContentHash;
          _tmpContentHash = _stmt.getText(_columnIndexOfContentHash);
          final boolean _tmpIsVerified;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsVerified));
          _tmpIsVerified = _tmp != 0;
          final boolean _tmpDeleted;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfDeleted));
          _tmpDeleted = _tmp_1 != 0;
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final String _tmpLastError;
          if (_stmt.isNull(_columnIndexOfLastError)) {
            _tmpLastError = null;
          } else {
            _tmpLastError = _stmt.getText(_columnIndexOfLastError);
          }
          final long _tmpLastSyncedAt;
          _tmpLastSyncedAt = _stmt.getLong(_columnIndexOfLastSyncedAt);
          final String _tmpLastKnownServerPayloadHash;
          if (_stmt.isNull(_columnIndexOfLastKnownServerPayloadHash)) {
            _tmpLastKnownServerPayloadHash = null;
          } else {
            _tmpLastKnownServerPayloadHash = _stmt.getText(_columnIndexOfLastKnownServerPayloadHash);
          }
          final byte[] _tmpLastKnownServerPayload;
          if (_stmt.isNull(_columnIndexOfLastKnownServerPayload)) {
            _tmpLastKnownServerPayload = null;
          } else {
            _tmpLastKnownServerPayload = _stmt.getBlob(_columnIndexOfLastKnownServerPayload);
          }
          final String _tmpServerLabelIds;
          if (_stmt.isNull(_columnIndexOfServerLabelIds)) {
            _tmpServerLabelIds = null;
          } else {
            _tmpServerLabelIds = _stmt.getText(_columnIndexOfServerLabelIds);
          }
          final String _tmpPendingPushHash;
          if (_stmt.isNull(_columnIndexOfPendingPushHash)) {
            _tmpPendingPushHash = null;
          } else {
            _tmpPendingPushHash = _stmt.getText(_columnIndexOfPendingPushHash);
          }
          _item = new ContactMapEntity(_tmpProtonContactId,_tmpProtonUid,_tmpAndroidRawContactId,_tmpModifyTime,_tmpContentHash,_tmpIsVerified,_tmpDeleted,_tmpSyncStatus,_tmpLastError,_tmpLastSyncedAt,_tmpLastKnownServerPayloadHash,_tmpLastKnownServerPayload,_tmpServerLabelIds,_tmpPendingPushHash);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * 'exec' lambda for [countUnverified].
   */
  public static int countUnverifiedQuery(SQLiteConnection _connection) {
    // Counts the same rows that listUnverifiedQuery returns, read as one integer from column 0.
    return countUnverifiedWork("SELECT COUNT(*) FROM contact_map WHERE deleted = 0 AND is_verified = 0", _connection);
  }

  private static int countUnverifiedWork(String _sql, SQLiteConnection _connection) {
    try {
      _connection.getClass();
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _result;
        if (_stmt.step()) {
          final int _tmp;
          // The count is narrowed from long to int. The else fallback of 0 mirrors countLiveWork.
          _tmp = (int) (_stmt.getLong(0));
          _result = _tmp;
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }
}

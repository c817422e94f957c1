package io.prilerel.core.storage.db.dao;

import unnamed.SuspendContinuation;
import unnamed.SyncStateEntity;
import unnamed.UnitValue;

/**
 * SyncState DAO —— 按账户名 Get / Upsert / Delete。
 */
public interface SyncStateDao {

    /**
     * Resolves to null when the account has no stored state.
     */
    Object get(String accountName, SuspendContinuation<? super SyncStateEntity> continuation);

    Object upsert(SyncStateEntity state, SuspendContinuation<? super UnitValue> continuation);

    /**
     * Deleting an account with no row is a no-op.
     */
    Object delete(String accountName, SuspendContinuation<? super UnitValue> continuation);
}

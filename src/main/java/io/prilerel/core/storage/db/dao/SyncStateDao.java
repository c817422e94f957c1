/*
 * Suspend-style calls whose Continuation receives the result. Each Object return is either that
 * result or the coroutine-suspended marker.
 */
package io.prilerel.core.storage.db.dao;

import kotlin.coroutines.Continuation;
import unnamed.SyncStateEntity;
import kotlin.Unit;

/**
 * SyncState DAO —— 按账户名 Get / Upsert / Delete。
 */
public interface SyncStateDao {

    Object get(String accountName, Continuation<? super SyncStateEntity> continuation);

    Object upsert(SyncStateEntity state, Continuation<? super Unit> continuation);

    Object delete(String accountName, Continuation<? super Unit> continuation);
}

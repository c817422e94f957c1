/*
 * Suspend-style access to proton_adjustment records that lists them all, upserts a batch in one
 * call, and deletes by contact id plus kind.
 */
package io.prilerel.core.storage.db.dao;

import java.util.List;

import unnamed.ProtonAdjustmentEntity;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

/** Proton 调整记录 DAO。 */
public interface ProtonAdjustmentDao {

    Object listAll(Continuation<? super List<ProtonAdjustmentEntity>> continuation);

    Object upsert(List<ProtonAdjustmentEntity> adjustments, Continuation<? super Unit> continuation);

    Object delete(String protonContactId, String kind, Continuation<? super Unit> continuation);
}

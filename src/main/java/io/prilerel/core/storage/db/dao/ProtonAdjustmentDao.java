package io.prilerel.core.storage.db.dao;

import java.util.List;

import unnamed.ProtonAdjustmentEntity;
import unnamed.SuspendContinuation;
import unnamed.UnitValue;

/** Proton 调整记录 DAO。 */
public interface ProtonAdjustmentDao {

    Object listAll(SuspendContinuation<? super List<ProtonAdjustmentEntity>> continuation);

    /**
     * The whole list is written in one call.
     */
    Object upsert(List<ProtonAdjustmentEntity> adjustments, SuspendContinuation<? super UnitValue> continuation);

    /**
     * Only rows matching both the contact id and the kind are removed.
     */
    Object delete(String protonContactId, String kind, SuspendContinuation<? super UnitValue> continuation);
}

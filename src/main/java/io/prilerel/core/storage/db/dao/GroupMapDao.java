/*
 * Declares suspend-style access to group_map rows, which pair a Proton label id with an Android
 * group id. Each method returns either its result or the coroutine-suspended marker.
 */
package io.prilerel.core.storage.db.dao;

import java.util.List;

import unnamed.GroupMapEntity;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Proton Label ↔ Android CP Group 映射 DAO。
 */
public interface GroupMapDao {

    Object listAll(Continuation<? super List<GroupMapEntity>> continuation);

    Object findByLabelId(String protonLabelId, Continuation<? super GroupMapEntity> continuation);

    Object upsert(GroupMapEntity entity, Continuation<? super Unit> continuation);

    Object deleteByLabelId(String protonLabelId, Continuation<? super Unit> continuation);
}

/*
 * Lists the recorded adjustments for conflict display. Each stored row is paired with its
 * AdjustmentType and with the raw contact id that its server contact maps to.
 */
package unnamed

import io.prilerel.core.storage.db.dao.ContactMapDao
import io.prilerel.core.storage.db.dao.ProtonAdjustmentDao

object ConflictContactMapping {
    /**
     * Every recorded adjustment, newest first, with the raw contact its contact is mapped to
     * (null when unmapped). Rows of a kind this version does not know are skipped.
     */
    suspend fun loadProtonContactMap(adjustmentDao: ProtonAdjustmentDao, contactMapDao: ContactMapDao): List<ProtonAdjustmentRef> =
        adjustmentDao.listAll().mapNotNull { row ->
            val type = AdjustmentType.entries.firstOrNull { it.name == row.kind } ?: return@mapNotNull null
            // The type is matched by enum name, and the contact map is queried once per row, so n
            // adjustments cost n lookups.
            ProtonAdjustmentRef(
                row.protonContactId,
                contactMapDao.findByProtonId(row.protonContactId)?.androidRawContactId,
                type,
                row.createdAt,
            )
        }
}

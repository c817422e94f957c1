/*
 * A Room insert adapter shared by five tables. createQuery and bind both switch on the same kind
 * byte, so for each kind the column list in the SQL and the bind calls must match position for
 * position. Kinds 0, 2 and 5 use INSERT OR REPLACE and kind 3 uses INSERT OR ABORT. Any other kind
 * falls through to the sync_state statement. Nullable text goes through the bindText helper, which
 * binds SQL NULL for a null value.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

/**
 * Writes one entity row for the DAOs; the byte picks the table. Upserts replace the row with the
 * same primary key; outbox rows are only ever inserted new.
 */
public final class EntityInserter extends EntityInsertAdapter<Object> {
    /**
     * Set at construction and read by both createQuery and bind, so one instance always writes to
     * one table.
     */
    public final byte kind;

    public EntityInserter(byte kind) {
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // Any kind other than 0, 2, 3 or 5 selects the sync_state statement.
        switch (kind) {
            case 0:
                return "INSERT OR REPLACE INTO `contact_map` (`proton_contact_id`,`proton_uid`,`android_raw_contact_id`,`modify_time`,`content_hash`,`is_verified`,`deleted`,`sync_status`,`last_error`,`last_synced_at`,`last_known_server_payload_hash`,`last_known_server_payload`,`server_label_ids`,`pending_push_hash`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `group_map` (`proton_label_id`,`android_group_id`,`name`,`modify_time`) VALUES (?,?,?,?)";
            case 3:
                // With OR ABORT, a nonzero id that already exists makes the insert fail instead of
                // replacing the existing outbox row.
                return "INSERT OR ABORT INTO `outbox` (`id`,`proton_contact_id`,`op`,`payload`,`created_at`,`attempts`,`next_attempt_at`,`last_error`,`quarantined`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            case 5:
                return "INSERT OR REPLACE INTO `proton_adjustment` (`created_at`,`proton_contact_id`,`kind`) VALUES (?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `sync_state` (`account_name`,`last_full_sync_at`,`last_incremental_sync_at`,`last_known_total`) VALUES (?,?,?,?)";
        }
    }

    @Override
    protected void bind(SQLiteStatement statement, Object entity) {
        switch (kind) {
            // Positions 1 to 14 follow contact_map's column list in createQuery, in the same
            // order.
            case 0: {
                ContactMapEntity row = (ContactMapEntity) entity;
                // Bound directly rather than through the helper, so proton_contact_id and
                // content_hash must not be null here.
                statement.bindText(1, row.getProtonContactId());
                bindText(statement, 2, row.getProtonUid());
                statement.bindLong(3, row.getAndroidRawContactId());
                statement.bindLong(4, row.getModifyTime());
                statement.bindText(5, row.getContentHash());
                // Booleans are stored as 1 for true and 0 for false, here and for deleted and
                // quarantined.
                statement.bindLong(6, row.isVerified() ? 1 : 0);
                statement.bindLong(7, row.getDeleted() ? 1 : 0);
                statement.bindLong(8, row.getSyncStatus());
                bindText(statement, 9, row.getLastError());
                statement.bindLong(10, row.getLastSyncedAt());
                bindText(statement, 11, row.getLastKnownServerPayloadHash());
                // The payload is a byte array, so it needs its own null branch: the helper only
                // handles strings.
                if (row.getLastKnownServerPayload() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindBlob(12, row.getLastKnownServerPayload());
                }
                bindText(statement, 13, row.getServerLabelIds());
                bindText(statement, 14, row.getPendingPushHash());
                return;
            }
            case 2: {
                GroupMapEntity group = (GroupMapEntity) entity;
                // Bound in group_map's column order: label id, group id, name, modify time.
                statement.bindText(1, group.getProtonLabelId());
                statement.bindLong(2, group.getAndroidGroupId());
                statement.bindText(3, group.getName());
                statement.bindLong(4, group.getModifyTime());
                return;
            }
            case 3: {
                OutboxItem item = (OutboxItem) entity;
                // An id of 0 becomes NULL, so SQLite assigns the next one.
                statement.bindLong(1, item.getId());
                statement.bindText(2, item.getProtonContactId());
                statement.bindLong(3, item.getOp());
                statement.bindText(4, item.getPayload());
                statement.bindLong(5, item.getCreatedAt());
                statement.bindLong(6, item.getAttempts());
                statement.bindLong(7, item.getNextAttemptAt());
                bindText(statement, 8, item.getLastError());
                statement.bindLong(9, item.getQuarantined() ? 1 : 0);
                return;
            }
            case 5: {
                ProtonAdjustmentEntity adjustment = (ProtonAdjustmentEntity) entity;
                // Bound in the query's column order, with created_at first and ahead of
                // proton_contact_id.
                statement.bindLong(1, adjustment.getCreatedAt());
                statement.bindText(2, adjustment.getProtonContactId());
                statement.bindText(3, adjustment.getKind());
                return;
            }
            default: {
                // Reached for every kind the switch does not name, matching createQuery's default.
                SyncStateEntity state = (SyncStateEntity) entity;
                statement.bindText(1, state.getAccountName());
                statement.bindLong(2, state.getLastFullSyncAt());
                statement.bindLong(3, state.getLastIncrementalSyncAt());
                statement.bindLong(4, state.getLastKnownTotal());
            }
        }
    }

    /**
     * Example: a null last_error binds NULL at index 9, while a non-null string binds as text.
     */
    private static void bindText(SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }
}

/*
 * An immutable reference to one quarantined outbox change: its outbox id, the Proton contact id,
 * an optional raw contact id, optional operation and last error, and a creation time. equals
 * checks all six fields, and hashCode combines them in declaration order with multiplier 31,
 * treating each null as 0.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Reference to a quarantined outbox change.
 */
public final class QuarantinedChangeRef {
    /**
     * Compared first in equals, since it is a plain long check that can reject a mismatch without
     * any object comparison.
     */
    public final long outboxId;

    @NonNull
    public final String protonContactId;

    /**
     * This field, op and lastError may be null; equals compares them null-aware, and hashCode adds
     * 0 for a null value.
     */
    @Nullable
    public final Long androidRawContactId;

    @Nullable
    public final ChangeOp op;

    @Nullable
    public final String lastError;

    public final long createdAt;

    public QuarantinedChangeRef(long outboxId, @NonNull String protonContactId, @Nullable Long androidRawContactId, @Nullable ChangeOp op, @Nullable String lastError, long createdAt) {
        this.outboxId = outboxId;
        this.protonContactId = protonContactId;
        this.androidRawContactId = androidRawContactId;
        this.op = op;
        this.lastError = lastError;
        this.createdAt = createdAt;
    }

    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QuarantinedChangeRef)) {
            return false;
        }
        QuarantinedChangeRef other = (QuarantinedChangeRef) o;
        if (this.outboxId != other.outboxId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.protonContactId, other.protonContactId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.androidRawContactId, other.androidRawContactId)) {
            return false;
        }
        // op is compared with ==, not equals.
        if (this.op != other.op) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastError, other.lastError)) {
            return false;
        }
        return this.createdAt == other.createdAt;
    }

    public final int hashCode() {
        int hash = Long.hashCode(this.outboxId) * 31;
        String contactId = this.protonContactId;
        // The contact id is mixed in through HashUtil.hashString, while the nullable fields after
        // it are folded inline as (previous + fieldHash) * 31.
        int mixed = HashUtil.hashString(hash, 31, contactId);
        Long rawId = this.androidRawContactId;
        int withRawId = (mixed + (rawId == null ? 0 : rawId.hashCode())) * 31;
        ChangeOp changeOp = this.op;
        int withOp = (withRawId + (changeOp == null ? 0 : changeOp.hashCode())) * 31;
        String error = this.lastError;
        // createdAt is added last with no multiplier; for example, if withOp is w and lastError is
        // null, the result is 31w + Long.hashCode(createdAt).
        return Long.hashCode(this.createdAt) + ((withOp + (error != null ? error.hashCode() : 0)) * 31);
    }

    public final String toString() {
        return "QuarantinedChangeRef(outboxId=" + this.outboxId + ", protonContactId=" + this.protonContactId + ", androidRawContactId=" + this.androidRawContactId + ", op=" + this.op + ", lastError=" + this.lastError + ", createdAt=" + this.createdAt + ")";
    }
}

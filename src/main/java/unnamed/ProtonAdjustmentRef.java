/*
 * An immutable record of one adjustment on a Proton contact: the contact id, an optional Android
 * raw contact id, the adjustment type and a creation time. equals compares all four fields, and
 * hashCode folds them in the same order with multiplier 31.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Record of an adjustment applied to a Proton contact.
 */
public final class ProtonAdjustmentRef {
    public final String protonContactId;
    /**
     * May be null; equals and hashCode both handle null explicitly.
     */
    public final Long androidRawContactId;
    public final AdjustmentType adjustment;
    public final long createdAt;

    public ProtonAdjustmentRef(String protonContactId, Long androidRawContactId, AdjustmentType adjustment, long createdAt) {
        this.protonContactId = protonContactId;
        this.androidRawContactId = androidRawContactId;
        this.adjustment = adjustment;
        this.createdAt = createdAt;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProtonAdjustmentRef)) {
            return false;
        }
        ProtonAdjustmentRef other = (ProtonAdjustmentRef) o;
        if (!Intrinsics.areEqual(this.protonContactId, other.protonContactId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.androidRawContactId, other.androidRawContactId)) {
            return false;
        }
        // The adjustment is compared with ==, not equals.
        if (this.adjustment != other.adjustment) {
            return false;
        }
        return this.createdAt == other.createdAt;
    }

    @Override
    public final int hashCode() {
        // hashCode dereferences protonContactId and adjustment directly, so both must be non-null
        // here, unlike in equals.
        int hash = this.protonContactId.hashCode() * 31;
        Long rawId = this.androidRawContactId;
        int withRawId = (hash + (rawId == null ? 0 : rawId.hashCode())) * 31;
        int withAdjustment = (this.adjustment.hashCode() + withRawId) * 31;
        // For id hash h, a null raw id, adjustment hash a and createdAt 0: hash = 31h, withRawId =
        // 961h, withAdjustment = 31a + 29791h, and the result is that plus Long.hashCode(0) = 0.
        return Long.hashCode(this.createdAt) + withAdjustment;
    }

    @Override
    public final String toString() {
        return "ProtonAdjustmentRef(protonContactId=" + this.protonContactId + ", androidRawContactId=" + this.androidRawContactId + ", adjustment=" + this.adjustment
                + ", createdAt=" + this.createdAt + ")";
    }
}

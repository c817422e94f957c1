/*
 * Immutable value with seven fields, keyed by a contact id, that behaves like a Kotlin data class.
 * equals compares every field, hashCode folds the same fields in declaration order with multiplier
 * 31, and toString prints them all by name.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class LinkedContactSummary {
    public final long contactId;
    public final String displayName;
    public final List sourceAccountTypes;
    public final boolean hasProtonCopy;
    public final int newFieldCount;
    public final boolean movable;
    public final boolean moveLoses;

    public LinkedContactSummary(long j, String str, List list, boolean z, int i, boolean z2, boolean z3) {
        this.contactId = j;
        this.displayName = str;
        this.sourceAccountTypes = list;
        this.hasProtonCopy = z;
        this.newFieldCount = i;
        this.movable = z2;
        this.moveLoses = z3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinkedContactSummary)) {
            return false;
        }
        LinkedContactSummary linkedContactSummary = (LinkedContactSummary) obj;
        // displayName is compared null-aware, while sourceAccountTypes is dereferenced directly,
        // so it is expected to be non-null.
        if (this.contactId != linkedContactSummary.contactId || !Intrinsics.areEqual(this.displayName, linkedContactSummary.displayName) || !this.sourceAccountTypes.equals(linkedContactSummary.sourceAccountTypes) || this.hasProtonCopy != linkedContactSummary.hasProtonCopy || this.newFieldCount != linkedContactSummary.newFieldCount || this.movable != linkedContactSummary.movable || this.moveLoses != linkedContactSummary.moveLoses) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the id's hash times 31, adds the name's hash (or 0 for a null name), then
        // passes the running value through HashUtil steps for the list, flags and count. moveLoses
        // is added last without a further multiply.
        int hashCode = Long.hashCode(this.contactId) * 31;
        String str = this.displayName;
        return HashUtil.hashBoolean(HashUtil.mix(this.newFieldCount, HashUtil.hashBoolean(HashUtil.combine(this.sourceAccountTypes, (hashCode + (str == null ? 0 : str.hashCode())) * 31, 31), 31, this.hasProtonCopy), 31), 31, this.movable) + Boolean.hashCode(this.moveLoses);
    }

    @Override
    public final String toString() {
        return "LinkedContactSummary(contactId=" + this.contactId + ", displayName=" + this.displayName + ", sourceAccountTypes=" + this.sourceAccountTypes + ", hasProtonCopy=" + this.hasProtonCopy + ", newFieldCount=" + this.newFieldCount + ", movable=" + this.movable + ", moveLoses=" + this.moveLoses + ")";
    }
}

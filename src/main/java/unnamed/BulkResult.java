/*
 * Immutable value holding four counters of a bulk contacts operation and the set of imported ids.
 * Equality, hashing and toString all cover the same five fields, so two results with equal
 * counters and equal id sets compare and print as the same value. The one-argument constructor
 * builds a result that records only failures.
 */
package unnamed;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.Set;

/**
 * File: BulkResult.java
 * Holds the counters and imported ids of a bulk operation.
 */
public final class BulkResult {

    public final int created;
    public final int enriched;
    public final int failed;
    public final int moved;
    public final Set importedIds;

    /** Result with only the failed counter set and no imported ids. */
    public BulkResult(int failed) {
        // Delegates to the full constructor with zero created, enriched and moved counts and
        // Kotlin's empty set, so importedIds is non-null on this path.
        this(0, 0, failed, 0, SetsKt.emptySet());
    }

    public BulkResult(int created, int enriched, int failed, int moved, Set importedIds) {
        this.created     = created;
        this.enriched    = enriched;
        this.failed      = failed;
        this.moved       = moved;
        this.importedIds = importedIds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BulkResult)) return false;
        BulkResult other = (BulkResult) obj;
        if (this.created != other.created)     return false;
        if (this.enriched != other.enriched)   return false;
        if (this.failed != other.failed)       return false;
        if (this.moved != other.moved)         return false;
        // Intrinsics.areEqual calls equals and tolerates nulls, so sets with the same elements are
        // equal even if their implementation classes differ.
        return Intrinsics.areEqual(this.importedIds, other.importedIds);
    }

    @Override
    public final int hashCode() {
        int hash = Integer.hashCode(this.created) * 31;
        hash = HashUtil.mix(this.enriched, hash, 31);
        hash = HashUtil.mix(this.failed, hash, 31);
        hash = HashUtil.mix(this.moved, hash, 31);
        // importedIds is dereferenced directly here, so hashCode requires a non-null set even
        // though equals accepts null.
        return this.importedIds.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = ProviderUtils.newBuilderMixed(
                "BulkResult(created=", this.created,
                ", enriched=", this.enriched,
                ", failed=");
        HashCombiner.appendPair(sb,
                this.failed, ", moved=", this.moved,
                ", importedIds=");
        sb.append(this.importedIds);
        sb.append(")");
        return sb.toString();
    }
}

/*
 * Immutable tally of one apply pass: counts of inserted, updated and deleted contacts plus the
 * total of operations applied. The no-argument constructor yields all zeros. Equality and hashing
 * cover all four counters, and toString prints them in declaration order.
 */
package unnamed;

public final class ApplyResult {
    public final int insertedContacts;
    public final int updatedContacts;
    public final int deletedContacts;
    public final int totalOpsApplied;

    /**
     * Starting value with every counter at zero, so a result with nothing applied equals new
     * ApplyResult(0, 0, 0, 0).
     */
    public ApplyResult() {
        this(0, 0, 0, 0);
    }

    public ApplyResult(
            int insertedContacts,
            int updatedContacts,
            int deletedContacts,
            int totalOpsApplied) {
        this.insertedContacts = insertedContacts;
        this.updatedContacts = updatedContacts;
        this.deletedContacts = deletedContacts;
        this.totalOpsApplied = totalOpsApplied;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApplyResult)) {
            return false;
        }
        ApplyResult applyResult = (ApplyResult) obj;
        // Two results are equal only when all four counters match; for example (1,2,0,3) and
        // (1,2,0,4) differ on totalOpsApplied alone.
        if (this.insertedContacts != applyResult.insertedContacts ||
                this.updatedContacts != applyResult.updatedContacts ||
                this.deletedContacts != applyResult.deletedContacts ||
                this.totalOpsApplied != applyResult.totalOpsApplied) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds in insertedContacts first and adds totalOpsApplied last, so every field that
        // equals compares also feeds the hash.
        return Integer.hashCode(this.totalOpsApplied) + HashUtil.mix(this.deletedContacts, HashUtil.mix(this.updatedContacts, Integer.hashCode(this.insertedContacts) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = ProviderUtils.newBuilderMixed("ApplyResult(insertedContacts=", this.insertedContacts, ", updatedContacts=", this.updatedContacts, ", deletedContacts=");
        builder.append(this.deletedContacts);
        builder.append(", totalOpsApplied=");
        builder.append(this.totalOpsApplied);
        builder.append(")");
        return builder.toString();
    }
}

package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Equality and hash depend on sourceId alone.
 */
public final class DeleteContact implements Command {

    public final String sourceId;

    public DeleteContact(String sourceId) {
        // Throws NullPointerException on a null id, so hashCode needs no null check.
        sourceId.getClass();
        this.sourceId = sourceId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DeleteContact)) return false;
        DeleteContact that = (DeleteContact) other;
        if (!Intrinsics.areEqual(this.sourceId, that.sourceId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.sourceId.hashCode();
    }

    @Override
    public final String toString() {
        return HashCombiner.concat("DeleteContact(sourceId=", this.sourceId, ")");
    }
}
